/*
 * Drives DomofonActivity under Robolectric, opened the way a user opens it, by tapping a row on
 * the main screen. Comments are seeded straight into the in-memory store through
 * CommentRepository. Each test then checks one behaviour of the intercom page: paging, falling
 * back to the cache, posting with its text rules, or voting. Most steps idle the main looper,
 * because the page's loads and store answers only reach the views once queued work has run.
 */
package ru.lanlatix.domofon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.google.firebase.firestore.FirebaseFirestore;

import ru.lanlatix.domofon.DB.CommentAdapter;
import ru.lanlatix.domofon.DB.CommentItem;
import ru.lanlatix.domofon.comments.CommentCache;

/**
 * The store lives for the whole JVM, so each test works on an intercom of its own: row 0 pages,
 * row 1 posts, row 2 votes, row 3 falls back to the cache.
 */
@RunWith(RobolectricTestRunner.class)
public class DomofonActivityTest {

    /**
     * Builds the page from the intent that the main screen's row click started, so the page gets
     * the same extras as in the app.
     */
    static DomofonActivity open(int row) {
        MainActivity main = MainActivityTest.launch();
        DomofonActivity activity = Robolectric.buildActivity(DomofonActivity.class, MainActivityTest.openRow(main, row)).setup().get();
        // Without idling, the comment query's answer is not yet bound and the list would look
        // empty.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * The id is both the author suffix and the text suffix, so a row can be recognised by its
     * text. Seeding an id again replaces that comment's count, as the vote test relies on.
     */
    static void seed(String domofon, String id, int count) {
        CommentItem item = new CommentItem("Автор " + id, id, "текст " + id);
        item.count = count;
        new CommentRepository(null).addComment(domofon, item);
    }

    static List<CommentItem> stored(String domofon) {
        List<CommentItem> result = new ArrayList<>();
        // Only the comments are kept; the loader's two flags are ignored here. Idling lets the
        // callback run before the result is returned.
        new CommentRepository(null).loadComments(domofon, (comments, isFull, needUpdate) -> result.addAll(comments));
        shadowOf(Looper.getMainLooper()).idle();
        return result;
    }

    static View row(DomofonActivity activity, int position) {
        // getChildAt counts laid-out children, which match adapter positions only because the list
        // is never scrolled.
        return ((RecyclerView) activity.findViewById(R.id.recyclerDomofon)).getChildAt(position);
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void openPagesMostLikedFirstAndCachesFirstPage() {
        // Counts 1 to 20 make id20 the most liked and id1 the least.
        for (int count = 1; count <= 20; count++) {
            seed("Vizit", "id" + count, count);
        }
        DomofonActivity activity = open(0);
        assertEquals("Vizit", text(activity.getWindow().getDecorView(), R.id.textViewDomofonName));
        assertEquals("Домофоны Vizit", text(activity.getWindow().getDecorView(), R.id.textViewTextInfo));
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerDomofon);
        // The first page takes 15 of the 20 in descending count order, so row 0 is id20 and row 1
        // has count 19.
        assertEquals(15, list.getAdapter().getItemCount());
        assertEquals("текст id20", text(row(activity, 0), R.id.textViewText));
        assertEquals("19", text(row(activity, 1), R.id.textViewCount));
        assertEquals(15, new CommentCache(activity).getList("Vizit").size());

        TextView more = (TextView) activity.findViewById(R.id.textViewMore);
        assertEquals(View.VISIBLE, more.getVisibility());
        // The second load brings the remaining 5, giving 20. With nothing left, "more" is hidden,
        // and the cache still holds only the first 15.
        more.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(20, list.getAdapter().getItemCount());
        assertEquals(View.GONE, more.getVisibility());
        assertEquals(15, new CommentCache(activity).getList("Vizit").size());

        activity.findViewById(R.id.imageButtonBack).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void failedOrEmptyAnswerFallsBackToCachedList() {
        CommentItem cached = new CommentItem("Кэш", "idCache", "из кэша");
        // The cache is filled directly, and nothing for Eltis is ever seeded into the store.
        new CommentCache(RuntimeEnvironment.getApplication()).saveList(new ArrayList<>(Collections.singletonList(cached)), "Eltis");
        // Every query fails while this is set. The finally block clears it even if opening throws,
        // so later tests see a working store.
        FirebaseFirestore.getInstance().failure = new Exception("offline");
        DomofonActivity failed;
        try {
            failed = open(3);
        } finally {
            FirebaseFirestore.getInstance().failure = null;
        }
        assertEquals("из кэша", text(row(failed, 0), R.id.textViewText));
        // The spinner is hidden even when the load failed.
        assertEquals(View.GONE, failed.findViewById(R.id.progressBar).getVisibility());

        // The store now answers, but with no Eltis comments, so this empty answer also falls back
        // to the cached list, and "more" stays hidden.
        DomofonActivity activity = open(3);
        assertEquals("из кэша", text(row(activity, 0), R.id.textViewText));
        assertEquals(View.GONE, activity.findViewById(R.id.textViewMore).getVisibility());
    }

    private static void send(Dialog dialog, String text) {
        ((EditText) dialog.findViewById(R.id.textInputEditText)).setText(text);
        dialog.findViewById(R.id.textViewNext).performClick();
    }

    @Test
    public void postCommentIsNormalisedStoredAndHidesButton() {
        // One other comment, so the count of stored comments shows whether a refused text was
        // written.
        seed("Cyfral", "idOther", 3);
        DomofonActivity activity = open(1);
        View fab = activity.findViewById(R.id.floatingActionButton);
        assertEquals(View.VISIBLE, fab.getVisibility());
        fab.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();

        send(dialog, "   ");
        assertEquals("Введите текст", ShadowToast.getTextOfLatestToast());
        // 151 characters is over the allowed length; a refused text leaves the dialog open and
        // stores nothing.
        send(dialog, new String(new char[151]).replace('\0', 'я'));
        assertEquals("Слишком длинный текст", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertEquals(1, stored("Cyfral").size());

        // Accepted text is trimmed, runs of spaces are collapsed to one, and it is lower-cased.
        send(dialog, "  Привет    Мир ");
        assertFalse(dialog.isShowing());
        assertEquals(View.INVISIBLE, fab.getVisibility());
        PreferencesStore user = new PreferencesStore(activity);
        CommentItem mine = null;
        // The posted comment is found by the device's person id, which it carries as its id.
        for (CommentItem item : stored("Cyfral")) {
            if (item.getId().equals(user.getPersonId())) {
                mine = item;
            }
        }
        assertNotNull(mine);
        assertEquals("привет мир", mine.getText());
        assertEquals(user.getPersonName(), mine.getName());
        List<CommentItem> cache = new CommentCache(activity).getList("Cyfral");
        // The new comment is appended after the cached list.
        assertEquals("привет мир", cache.get(cache.size() - 1).getText());

        // The page remembers the post, so a reopened page keeps the button hidden and lists both
        // comments.
        DomofonActivity again = open(1);
        assertEquals(View.INVISIBLE, again.findViewById(R.id.floatingActionButton).getVisibility());
        assertEquals(2, ((RecyclerView) again.findViewById(R.id.recyclerDomofon)).getAdapter().getItemCount());
    }

    @Test
    public void voteIsColouredCountedStoredAndKept() {
        seed("Metakom", "idVoted", 5);
        DomofonActivity activity = open(2);
        View row = row(activity, 0);
        ImageView like = (ImageView) row.findViewById(R.id.imageViewLike);
        ImageView dislike = (ImageView) row.findViewById(R.id.imageViewDislike);
        // No colour filter means no vote has been cast.
        assertNull(like.getColorFilter());
        assertEquals("5", text(row, R.id.textViewCount));

        // Another user, who loaded the same count, likes it first: both votes are kept.
        new CommentRepository(activity).updateCommentCount(1, "Metakom", "idVoted");
        like.performClick();
        assertNotNull(like.getColorFilter());
        assertEquals("6", text(row, R.id.textViewCount));
        assertEquals(7, stored("Metakom").get(0).count);

        // Switching from like to dislike moves the count by 2 both ways: shown 6 → 4, stored 7 →
        // 5.
        dislike.performClick();
        assertNotNull(dislike.getColorFilter());
        assertNull(like.getColorFilter());
        assertEquals("4", text(row, R.id.textViewCount));
        assertEquals(5, stored("Metakom").get(0).count);

        // A vote already cast is not cast again.
        seed("Metakom", "idVoted", 9);
        dislike.performClick();
        assertEquals(9, stored("Metakom").get(0).count);

        // The stored count already holds this device's vote.
        seed("Metakom", new PreferencesStore(activity).getPersonId(), 1);
        DomofonActivity again = open(2);
        View reopened = row(again, 0);
        assertNotNull(((ImageView) reopened.findViewById(R.id.imageViewDislike)).getColorFilter());
        assertNull(((ImageView) reopened.findViewById(R.id.imageViewLike)).getColorFilter());
        // The remembered dislike is shown, and the loaded 9 is not adjusted again for it.
        assertEquals("9", text(reopened, R.id.textViewCount));

        // A row view bound again to another comment shows only that comment's mark and vote.
        RecyclerView list = (RecyclerView) again.findViewById(R.id.recyclerDomofon);
        CommentAdapter adapter = (CommentAdapter) list.getAdapter();
        // A fresh holder is bound to the own comment, then to idVoted, then back. This checks that
        // each bind resets the "yours" mark and the vote colour left by the previous one.
        CommentAdapter.CommentViewHolder holder = adapter.onCreateViewHolder(list, 0);
        adapter.onBindViewHolder(holder, 1);
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.textViewYours).getVisibility());
        adapter.onBindViewHolder(holder, 0);
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.textViewYours).getVisibility());
        adapter.onBindViewHolder(holder, 1);
        assertNull(((ImageView) holder.itemView.findViewById(R.id.imageViewDislike)).getColorFilter());
    }
}
