/*
 * Reads and writes the comments stored under domofon/{name}/comment in Firestore, one document per
 * user id. loadComments pages through them fifteen at a time by descending count. It keeps the
 * last document of each page in lastSnapshot so the next call starts after it. Results reach the
 * caller only through the CommentsListener callback. The cursor is never reset, so each instance
 * pages through one name from its start.
 */
package ru.lanlatix.domofon;

import android.app.Activity;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.ArrayList;

import ru.lanlatix.domofon.DB.CommentItem;
import ru.lanlatix.domofon.comments.CommentCache;
import ru.lanlatix.domofon.comments.CommentsListener;

public class CommentRepository {

    Activity activity;

    /**
     * Last document of the previous page; null until a non-empty page arrives, which also marks
     * the next result as the first page.
     */
    DocumentSnapshot lastSnapshot;

    public CommentRepository(Activity activity) {
        this.activity = activity;
    }

    public void updateCommentCount(int value, String domofonName, String idComment) {
        CommentCache storage = new CommentCache(activity);
        // The shared count is written only while the local cache entry for this name is fresh.
        if (!storage.isExpired(domofonName)) {
            FirebaseFirestore firestore = FirebaseFirestore.getInstance();
            // The store adds the delta to the count it holds, so votes cast by users who loaded the
            // same count are all kept.
            firestore
                    .collection("domofon")
                    .document(domofonName)
                    .collection("comment")
                    .document(idComment)
                    .update("count", FieldValue.increment(value));
        }
    }

    public void addComment(String nameDomofon, CommentItem item) {
        if (item.getId() != null && item.getText() != null) {
            // Recorded before the write so a crash report carries the name and user.
            Crashlytics.setString("nameDomofon", nameDomofon);
            Crashlytics.setString("idUser", item.getId());

            // The user id is the document id, so each user has at most one comment per name and a
            // second set replaces the first.
            FirebaseFirestore.getInstance()
                    .collection("domofon")
                    .document(nameDomofon)
                    .collection("comment")
                    .document(item.getId())
                    .set(item);
        }
    }

    public void loadComments(String nameDomofon, final CommentsListener listener) {
        Query query = FirebaseFirestore.getInstance()
                .collection("domofon")
                .document(nameDomofon)
                .collection("comment")
                .orderBy("count", Query.Direction.DESCENDING)
                .limit(15L);

        if (lastSnapshot != null) {
            query = query.startAfter(lastSnapshot);
        }

        query.get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
            @Override
            public void onComplete(Task<QuerySnapshot> task) {
                ArrayList<CommentItem> list = new ArrayList<>();
                // A failed query reads as an empty page, so the cached list is shown instead.
                if (!task.isSuccessful()) {
                    listener.onLoaded(list, true, lastSnapshot == null);
                    return;
                }
                // Documents without text are left out but still count toward the fifteen and the
                // cursor.
                for (DocumentSnapshot snapshot: task.getResult().getDocuments()) {
                    CommentItem item = snapshot.toObject(CommentItem.class);
                    if (item.getText() != null) {
                        list.add(item);
                    }
                }
                // A short page means the end; exactly fifteen reports more even if none remain,
                // and the next call then gets an empty page.
                if (task.getResult().getDocuments().size() < 15) {
                    listener.onLoaded(list, true, lastSnapshot == null);
                } else {
                    listener.onLoaded(list, false, lastSnapshot == null);
                }

                if (task.getResult().size() > 0) {
                    // Updated after onLoaded, so the needUpdate flag above is true for the first
                    // page only.
                    lastSnapshot = task.getResult().getDocuments().get(task.getResult().getDocuments().size() - 1);
                }
            }
        });
    }
}
