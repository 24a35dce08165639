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

  final h store;
  final String path;
  private final String field;
  private final Direction direction;
  private final long limit;
  private final c_2 after;

  Query(h store, String path, String field, Direction direction, long limit, c_2 after)
  {
    this.store = store;
    this.path = path;
    this.field = field;
    this.direction = direction;
    this.limit = limit;
    this.after = after;
  }

  public Query a(String field, Direction direction)
  {
    return new Query(store, path, field, direction, limit, after);
  }

  public Query a(long limit)
  {
    return new Query(store, path, field, direction, limit, after);
  }

  public Query a(c_2 snapshot)
  {
    return new Query(store, path, field, direction, limit, snapshot);
  }

  public Task<v> a()
  {
    if (store.failure != null) {
      return Tasks.forException(store.failure);
    }
    List<c_2> all = new ArrayList<>();
    synchronized (store)
    {
      for (Map.Entry<String, JsonObject> entry : store.documents(path).entrySet()) {
        all.add(new c_2(store.gson, entry.getKey(), entry.getValue().deepCopy()));
      }
    }
    Comparator<c_2> order = Comparator.comparingDouble(this::value);
    if (direction == Direction.DESCENDING) {
      order = order.reversed();
    }
    order = order.thenComparing(snapshot -> snapshot.id);
    all.sort(order);
    List<c_2> page = new ArrayList<>();
    for (c_2 snapshot : all)
    {
      if (page.size() < limit && (after == null || order.compare(snapshot, after) > 0)) {
        page.add(snapshot);
      }
    }
    return Tasks.forResult(new v(page));
  }

  /** The ordering field as a number; documents without it sort as 0. */
  private double value(c_2 snapshot)
  {
    JsonElement value = field == null ? null : snapshot.data.get(field);
    return value == null || !value.isJsonPrimitive() ? 0 : value.getAsDouble();
  }
}
