// Stand-in for Crashlytics (a crash-report service): keys are only logged.
package com.crashlytics.android;

import android.util.Log;

public class Crashlytics
{
  public static void setString(String key, String value)
  {
    Log.d("Crashlytics", key + "=" + value);
  }
}
