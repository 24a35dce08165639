// Stand-in for the ad service's initialiser under this short name: ads are not rebuilt here.
package com.google.android.gms.ads;

import android.content.Context;

public class h
{
  public static void a(Context context, String appId) {}
}
