// Stand-in for protobuf-lite's invalid-message exception under this short name (project's own
// small runtime).
package com.google.e;

import java.io.IOException;

public class t extends IOException
{
  private Object unfinishedMessage;

  public t(String message)
  {
    super(message);
  }

  /** Records the message that was being parsed; returns this exception. */
  public t a(Object message)
  {
    unfinishedMessage = message;
    return this;
  }
}
