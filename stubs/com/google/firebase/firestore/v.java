// Part of the in-memory Firestore stand-in: a query's result.
package com.google.firebase.firestore;

import java.util.List;

public class v
{
  private final List<c_2> documents;

  v(List<c_2> documents)
  {
    this.documents = documents;
  }

  public List<c_2> b()
  {
    return documents;
  }

  public int c()
  {
    return documents.size();
  }
}
