// Stand-in for protobuf-lite's output stream under this short name; hands the wire format on to
// protobuf-javalite's CodedOutputStream, writing into a byte array.
package com.google.e;

import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

public class i
{
  private final CodedOutputStream out;

  public i(byte[] bytes)
  {
    out = CodedOutputStream.newInstance(bytes);
  }

  public void a(int field, double value) throws IOException
  {
    out.writeDouble(field, value);
  }

  public static int b(int field, double value)
  {
    return CodedOutputStream.computeDoubleSize(field, value);
  }
}
