// Stand-in for the Play services task under this short name: a finished task whose completion
// listeners are called on the main thread, as the real ones are.
package com.google.android.gms.e;

import android.os.Handler;
import android.os.Looper;

public class g<T>
{
  private final T result;

  public g(T result)
  {
    this.result = result;
  }

  public T d()
  {
    return result;
  }

  public g<T> a(final c<T> listener)
  {
    new Handler(Looper.getMainLooper()).post(() -> listener.a(this));
    return this;
  }
}
