// Stand-in for the Play services task-completion listener under this short name.
package com.google.android.gms.e;

public interface c<T>
{
  void a(g<T> task);
}
