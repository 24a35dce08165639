// Name adapter: the decompiled code's short name for the support library's AppCompatActivity.
package android.support.v7.app;

public class c extends AppCompatActivity {}
