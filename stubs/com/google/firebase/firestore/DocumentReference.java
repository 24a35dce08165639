// Part of the in-memory Firestore stand-in: one document of a collection.
package com.google.firebase.firestore;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class DocumentReference
{
  private final FirebaseFirestore store;
  private final String collection;
  private final String id;

  DocumentReference(FirebaseFirestore store, String collection, String id)
  {
    this.store = store;
    this.collection = collection;
    this.id = id;
  }

  public CollectionReference collection(String path)
  {
    return new CollectionReference(store, collection + "/" + id + "/" + path);
  }

  /** Sets the document to the object's fields. */
  public void set(Object data)
  {
    JsonObject json = store.gson.toJsonTree(data).getAsJsonObject();
    synchronized (store)
    {
      store.documents(collection).put(id, json);
    }
  }

  /** Updates one field of the stored document; a missing document is left missing. */
  public void update(String field, Object value)
  {
    synchronized (store)
    {
      JsonObject json = store.documents(collection).get(id);
      // A missing document is skipped silently here; real Firestore fails the update instead.
      if (json != null) {
        if (value instanceof FieldValue) {
          JsonElement stored = json.get(field);
          long base = stored != null && stored.isJsonPrimitive() && stored.getAsJsonPrimitive().isNumber() ? stored.getAsLong() : 0;
          value = base + ((FieldValue) value).increment;
        }
        json.add(field, store.gson.toJsonTree(value));
      }
    }
  }
}
