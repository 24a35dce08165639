// Part of the in-memory Firestore stand-in: a document snapshot, mapped back to an object.
package com.google.firebase.firestore;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

public class DocumentSnapshot
{
  private final Gson gson;
  final String id;
  final JsonObject data;

  DocumentSnapshot(Gson gson, String id, JsonObject data)
  {
    this.gson = gson;
    this.id = id;
    this.data = data;
  }

  public <T> T toObject(Class<T> type)
  {
    return gson.fromJson(data, type);
  }
}
