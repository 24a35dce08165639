// Part of the in-memory Firestore stand-in: a query over one collection, ordered by a field (then
// by document id), limited, and starting after a given document.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class Query
{
  public enum Direction { ASCENDING, DESCENDING }

  final FirebaseFirestore store;
  final String path;
  private final String field;
  private final Direction direction;
  private final long limit;
  private final DocumentSnapshot after;

  Query(FirebaseFirestore store, String path, String field, Direction direction, long limit, DocumentSnapshot after)
  {
    this.store = store;
    this.path = path;
    this.field = field;
    this.direction = direction;
    this.limit = limit;
    this.after = after;
  }

  public Query orderBy(String field, Direction direction)
  {
    return new Query(store, path, field, direction, limit, after);
  }

  public Query limit(long limit)
  {
    return new Query(store, path, field, direction, limit, after);
  }

  public Query startAfter(DocumentSnapshot snapshot)
  {
    return new Query(store, path, field, direction, limit, snapshot);
  }

  public Task<QuerySnapshot> get()
  {
    if (store.failure != null) {
      return Tasks.forException(store.failure);
    }
    List<DocumentSnapshot> all = new ArrayList<>();
    synchronized (store)
    {
      for (Map.Entry<String, JsonObject> entry : store.documents(path).entrySet()) {
        all.add(new DocumentSnapshot(store.gson, entry.getKey(), entry.getValue().deepCopy()));
      }
    }
    Comparator<DocumentSnapshot> order = Comparator.comparingDouble(this::value);
    if (direction == Direction.DESCENDING) {
      order = order.reversed();
    }
    order = order.thenComparing(snapshot -> snapshot.id);
    all.sort(order);
    List<DocumentSnapshot> page = new ArrayList<>();
    for (DocumentSnapshot snapshot : all)
    {
      if (page.size() < limit && (after == null || order.compare(snapshot, after) > 0)) {
        page.add(snapshot);
      }
    }
    return Tasks.forResult(new QuerySnapshot(page));
  }

  /** The ordering field as a number; documents without it sort as 0. */
  private double value(DocumentSnapshot snapshot)
  {
    // Real Firestore leaves out of an ordered query any document lacking the ordering field; this
    // stub keeps such documents and sorts them as 0.
    JsonElement value = field == null ? null : snapshot.data.get(field);
    return value == null || !value.isJsonPrimitive() ? 0 : value.getAsDouble();
  }
}
