package ru.lanlatix.domofon;

import android.app.Activity;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.c_2;
import com.google.firebase.firestore.h;
import com.google.firebase.firestore.v;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import ru.lanlatix.domofon.DB.CommentItem;
import ru.lanlatix.domofon.comments.CommentCache;
import ru.lanlatix.domofon.comments.CommentsListener;

public class CommentRepository {

    Activity activity;

    c_2 lastSnapshot;

    public CommentRepository(Activity activity) {
        this.activity = activity;
    }

    public void updateCommentCount(int value, String domofonName, String idComment, int currentCount) {
        CommentCache storage = new CommentCache(activity);
        // The shared count is written only while the local cache entry for this name is fresh.
        if (!storage.isExpired(domofonName)) {
            h firestore = h.a();
            Map<String, Object> map = new HashMap<>();
            // The store adds the delta to the count it holds, so votes cast by users who loaded the
            // same count are all kept.
            int newCount = currentCount + value;
            map.put("count", newCount);
            firestore
                    .a("domofon")
                    .a(domofonName)
                    .a("comment")
                    .a(idComment)
                    .a("count", FieldValue.increment(value));
        }
    }

    public void addComment(String nameDomofon, CommentItem item) {
        // Comments are stored under the user id, so each user holds at most one comment per name
        // and a second post replaces the first.
        if (item.getId() != null && item.getText() != null) {
            Crashlytics.setString("nameDomofon", nameDomofon);
            Crashlytics.setString("idUser", item.getId());

            h.a()
                    .a("domofon")
                    .a(nameDomofon)
                    .a("comment")
                    .a(item.getId())
                    .a(item);
        }
    }

    public void loadComments(String nameDomofon, final CommentsListener listener) {
        Query query = h.a()
                .a("domofon")
                .a(nameDomofon)
                .a("comment")
                .a("count", Query.Direction.DESCENDING)
                .a(15L);

        if (lastSnapshot != null) {
            // Continues after the last document of the previous page.
            query = query.a(lastSnapshot);
        }

        query.a().addOnCompleteListener(new OnCompleteListener<v>() {
            @Override
            public void onComplete(Task<v> task) {
                ArrayList<CommentItem> list = new ArrayList<>();
                // A failed query reads as an empty page, so the cached list is shown instead.
                if (!task.isSuccessful()) {
                    listener.onLoaded(list, true, lastSnapshot == null);
                    return;
                }
                for (c_2 snapshot: task.getResult().b()) {
                    CommentItem item = snapshot.a(CommentItem.class);
                    if (item.getText() != null) {
                        list.add(item);
                    }
                }
                // Fewer than 15 documents means this was the final page.
                if (task.getResult().b().size() < 15) {
                    listener.onLoaded(list, true, lastSnapshot == null);
                } else {
                    listener.onLoaded(list, false, lastSnapshot == null);
                }

                // The cursor moves only when documents came back, so an empty page leaves it
                // unchanged.
                if (task.getResult().c() > 0) {
                    lastSnapshot = task.getResult().b().get(task.getResult().b().size() - 1);
                }
            }
        });
    }
}
