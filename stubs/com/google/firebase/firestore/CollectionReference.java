// Part of the in-memory Firestore stand-in: a collection, queried as a whole.
package com.google.firebase.firestore;

public class CollectionReference extends Query
{
  CollectionReference(h store, String path)
  {
    super(store, path, null, Direction.ASCENDING, Long.MAX_VALUE, null);
  }

  public DocumentReference a(String id)
  {
    return new DocumentReference(store, path, id);
  }
}
