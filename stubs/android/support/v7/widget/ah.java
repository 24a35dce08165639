// Name adapter: the decompiled code's short name for the support library's DefaultItemAnimator.
package android.support.v7.widget;

public class ah extends DefaultItemAnimator {}
