// Stand-in for the protobuf-lite parser type under this short name (project's own small runtime).
package com.google.e;

public interface ac<T>
{
  T a(byte[] bytes) throws t;
}
