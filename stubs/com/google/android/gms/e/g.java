// Stand-in for the Play services task under this short name: a finished task whose completion
// listeners are called on the main thread, as the real ones are.
package com.google.android.gms.e;

import android.os.Handler;
import android.os.Looper;

public class g<T>
{
  private final T result;
  private final Exception exception;

  public g(T result)
  {
    this(result, null);
  }

  /** A finished task: its result, or, where it failed, the exception. */
  public g(T result, Exception exception)
  {
    this.result = result;
    this.exception = exception;
  }

  /** Whether the task succeeded. */
  public boolean b()
  {
    return exception == null;
  }

  /** The result; a failed task throws, as the real one does. */
  public T d()
  {
    if (exception != null) {
      throw new RuntimeException(exception);
    }
    return result;
  }

  public g<T> a(final c<T> listener)
  {
    new Handler(Looper.getMainLooper()).post(() -> listener.a(this));
    return this;
  }
}
