/*
 * Checks CommentCache over SharedPreferences: a comment list saved and appended per intercom, the
 * time stamp that decides when a list is stale, and the per-intercom flag for the user's own
 * comment.
 */
package ru.lanlatix.domofon.comments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.lanlatix.domofon.DB.CommentItem;

@RunWith(RobolectricTestRunner.class)
public class CommentCacheTest {

    @Test
    public void listStampAndUserCommentRules() {
        Context context = RuntimeEnvironment.getApplication();
        CommentCache cache = new CommentCache(context);
        assertFalse(cache.hasList("Vizit"));
        // With nothing cached there is no stamp, and that counts as expired.
        assertTrue(cache.isExpired("Vizit"));

        ArrayList<CommentItem> list = new ArrayList<>();
        list.add(new CommentItem("Анна", "id1", "первый"));
        cache.saveList(list, "Vizit");
        cache.addComment(new CommentItem("Борис", "id2", "второй"), "Vizit");
        ArrayList<CommentItem> read = cache.getList("Vizit");
        assertEquals(2, read.size());
        assertEquals("второй", read.get(1).getText());
        // A list saved just now is fresh.
        assertFalse(cache.isExpired("Vizit"));

        // The stamp is stored in "prefdate" under the intercom name, in milliseconds. Moving it
        // two hours back makes the list expired, so a list stays fresh for less than two hours.
        context.getSharedPreferences("prefdate", Context.MODE_PRIVATE).edit()
                .putLong("Vizit", System.currentTimeMillis() - 2 * 3600 * 1000L).commit();
        assertTrue(cache.isExpired("Vizit"));

        // A comment posted where no list is cached starts one.
        cache.addComment(new CommentItem("Вера", "id3", "третий"), "Cyfral");
        assertEquals("третий", cache.getList("Cyfral").get(0).getText());

        assertFalse(cache.hasUserComment("Vizit"));
        cache.markUserComment("Vizit");
        assertTrue(cache.hasUserComment("Vizit"));
        // The flag is kept per intercom, so marking Vizit leaves Cyfral unmarked.
        assertFalse(cache.hasUserComment("Cyfral"));
    }
}
