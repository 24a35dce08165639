// Stand-in for the ad service's interstitial under this short name: no ad ever loads, so it is
// never loaded and never shown.
package com.google.android.gms.ads;

import android.content.Context;

public class g
{
  public g(Context context) {}

  public void a(String adUnitId) {}

  public void a(a_2 listener) {}

  public void a(c_2 request) {}

  public boolean a()
  {
    return false;
  }

  public void b() {}
}
