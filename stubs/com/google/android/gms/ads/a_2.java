// Stand-in for the ad service's listener under this short name; it is never called, as no ad loads.
package com.google.android.gms.ads;

public class a_2
{
  public void c() {}
}
