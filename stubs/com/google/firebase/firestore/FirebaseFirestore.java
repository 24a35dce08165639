// Stand-in for Firestore (a server that can't be had here): an in-memory store in the app's
// process. Documents are held as Gson trees by collection path and id.
package com.google.firebase.firestore;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class FirebaseFirestore
{
  private static final FirebaseFirestore instance = new FirebaseFirestore();

  final Gson gson = new Gson();
  final Map<String, Map<String, JsonObject>> collections = new HashMap<>();

  /** While set, queries fail with it, as the real store's do offline or without rights. */
  public Exception failure;

  public static FirebaseFirestore getInstance()
  {
    return instance;
  }

  public CollectionReference collection(String path)
  {
    return new CollectionReference(this, path);
  }

  /** A collection's documents by id; callers hold this store's lock. */
  Map<String, JsonObject> documents(String path)
  {
    Map<String, JsonObject> documents = collections.get(path);
    if (documents == null)
    {
      documents = new LinkedHashMap<>();
      collections.put(path, documents);
    }
    return documents;
  }
}
