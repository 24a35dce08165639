/*
 * Covers the app's first start and MainActivity under Robolectric. It checks that a guest identity
 * is made once, that the four intercoms are listed with pictures, that the name dialog applies its
 * rules, and that the rating prompt appears and then stops. launch and openRow are also used by
 * DomofonActivityTest to reach the intercom page.
 */
package ru.lanlatix.domofon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.codemybrainsout.ratingdialog.RatingDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    static MainActivity launch() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling runs the work the activity posted during setup, such as list layout and dialogs,
        // before tests look at it.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static Intent openRow(MainActivity activity, int position) {
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerViewMain);
        list.getChildAt(position).performClick();
        // Robolectric removes the returned intent from its queue, so each call sees only
        // activities started since the last one.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void startGivesGuestOnceAndListsIntercoms() {
        PreferencesStore store = new PreferencesStore(RuntimeEnvironment.getApplication());
        String name = store.getPersonName();
        String id = store.getPersonId();
        // By now the application's onCreate has already made a guest name and a three-part numeric
        // id.
        assertTrue(name, name.matches("Гость \\d{1,4}"));
        assertTrue(id, id.matches("id\\d{1,4}-\\d{1,4}-\\d{1,4}"));
        // Running onCreate again keeps the stored name and id, so the identity is only made when
        // none exists.
        RuntimeEnvironment.getApplication().onCreate();
        assertEquals(name, store.getPersonName());
        assertEquals(id, store.getPersonId());

        MainActivity activity = launch();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerViewMain);
        // One row for each DomofonCodeList entry, in the same order.
        assertEquals(4, list.getChildCount());
        for (int i = 0; i < 4; i++) {
            assertEquals(new ru.lanlatix.domofon.DB.DomofonCodeList().getItems().get(i).getName(),
                    ((TextView) list.getChildAt(i).findViewById(R.id.textViewTitle)).getText().toString());
            assertNotNull(((ImageView) list.getChildAt(i).findViewById(R.id.imageView)).getDrawable());
        }
    }

    private static Dialog openNameDialog(MainActivity activity) {
        activity.findViewById(R.id.imageViewAccount).performClick();
        // ButterKnife's click listener takes the next click once the looper has run.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    private static void save(Dialog dialog, String name) {
        ((EditText) dialog.findViewById(R.id.textInputLayoutText)).setText(name);
        dialog.findViewById(R.id.saveTextViewName).performClick();
    }

    @Test
    public void changeNameIsSavedAndCarriedToAnIntercom() {
        MainActivity activity = launch();
        Dialog dialog = openNameDialog(activity);
        assertTrue(dialog.isShowing());
        assertEquals(new PreferencesStore(activity).getPersonName(),
                ((EditText) dialog.findViewById(R.id.textInputLayoutText)).getText().toString());
        // The name is saved trimmed, and the dialog closes on success.
        save(dialog, " Иван ");
        assertFalse(dialog.isShowing());
        assertEquals("Иван", new PreferencesStore(activity).getPersonName());
        // The saved name reaches the intercom page as the "user_name" extra.
        assertEquals("Иван", openRow(activity, 0).getStringExtra("user_name"));
    }

    @Test
    public void nameRulesRefuseShortAndLong() {
        MainActivity activity = launch();
        String before = new PreferencesStore(activity).getPersonName();
        Dialog dialog = openNameDialog(activity);
        TextInputLayout layout = (TextInputLayout) dialog.findViewById(R.id.textInputLayout);

        // Two characters are too short and 21 are too long. Each refusal shows both a toast and
        // the field's error, keeps the dialog open and leaves the stored name unchanged.
        save(dialog, "ab");
        assertEquals("Слишком короткое имя", ShadowToast.getTextOfLatestToast());
        assertEquals("Слишком короткое имя", layout.getError().toString());
        save(dialog, "абвгдеёжзийклмнопрсту");
        assertEquals("Слишком длинное имя", ShadowToast.getTextOfLatestToast());
        assertEquals("Слишком длинное имя", layout.getError().toString());
        assertTrue(dialog.isShowing());
        assertEquals(before, new PreferencesStore(activity).getPersonName());

        ((EditText) dialog.findViewById(R.id.textInputLayoutText)).setText("abc");
        // Typing a valid name clears the error; either null or empty counts as cleared.
        assertTrue(layout.getError() == null || layout.getError().length() == 0);
        // A dialog still showing is reused.
        assertSame(dialog, openNameDialog(activity));
    }

    @Test
    public void ratingMarksAppRatedAndIsNotOfferedAgain() {
        // The rating prompt is showing after ten launches.
        for (int i = 0; i < 10; i++) {
            launch();
        }
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt instanceof RatingDialog && prompt.isShowing());
        ((RatingDialog) prompt).getRatingBarView().setRating(5f);
        assertTrue(new PreferencesStore(RuntimeEnvironment.getApplication()).hasAppRated());

        prompt.dismiss();
        launch();
        // After dismissal, a further launch opens no new dialog, so the latest one is still the
        // old prompt.
        assertSame(prompt, ShadowDialog.getLatestDialog());
    }
}
