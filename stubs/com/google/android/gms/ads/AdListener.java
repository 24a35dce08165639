// Stand-in for the ad service's listener; it is never called, as no ad loads. c() is the callback
// that the intercom page overrides (with an empty body); the code doesn't show which one it is.
package com.google.android.gms.ads;

public class AdListener
{
  public void c() {}
}
