// Stand-in for protobuf-lite's input stream under this short name; hands the wire format on to
// protobuf-javalite's CodedInputStream.
package com.google.e;

import com.google.protobuf.CodedInputStream;

import java.io.IOException;

public class h
{
  private final CodedInputStream in;

  public h(byte[] bytes)
  {
    in = CodedInputStream.newInstance(bytes);
  }

  /** The next tag, 0 at the end of the input. */
  public int a() throws IOException
  {
    return in.readTag();
  }

  /** Skips the field of this tag; false at an end-group tag. */
  public boolean b(int tag) throws IOException
  {
    return in.skipField(tag);
  }

  public double c() throws IOException
  {
    return in.readDouble();
  }
}
