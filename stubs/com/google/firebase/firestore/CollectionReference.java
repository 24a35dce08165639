// Part of the in-memory Firestore stand-in: a collection, queried as a whole.
package com.google.firebase.firestore;

public class CollectionReference extends Query
{
  CollectionReference(FirebaseFirestore store, String path)
  {
    super(store, path, null, Direction.ASCENDING, Long.MAX_VALUE, null);
  }

  public DocumentReference document(String id)
  {
    return new DocumentReference(store, path, id);
  }
}
