/*
 * Shows a dialog where the user writes a comment for one list and sends it. show builds the layout
 * through buildView and opens the dialog, then asks for the soft keyboard. The send button and the
 * keyboard's editor action both call submit. submit tidies the text with readText, checks its
 * length and stores it in the given CommentItem. It then sends the comment through
 * CommentRepository, marks listKey as commented, hides the fab and appends the comment to the
 * local cache. show must run before submit can, because buildView sets the fields that submit
 * uses.
 */
package ru.lanlatix.domofon.comments;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import ru.lanlatix.domofon.CommentRepository;
import ru.lanlatix.domofon.DB.CommentItem;
import ru.lanlatix.domofon.R;

public class CommentDialog {
    Activity activity;
    TextView nextButton;
    TextView backButton;
    TextInputEditText inputField;
    TextInputLayout inputLayout;
    String listKey;
    AlertDialog dialog;
    FloatingActionButton fab;
    /**
     * The item passed in is changed in place: submit overwrites its text.
     */
    CommentItem comment;

    public CommentDialog(Activity activity, FloatingActionButton fab, CommentItem comment, String listKey) {
        this.activity = activity;
        this.fab = fab;
        this.listKey = listKey;
        this.comment  = comment;
    }

    private void submit() {
        String input = readText();
        // The checks run on the tidied text, so input that is only spaces counts as empty. The
        // text is accepted at up to 150 characters after trimming and joining spaces.
        if (input.isEmpty()) {
            Toast.makeText(activity, "Введите текст", Toast.LENGTH_SHORT).show();
        }
        else if (input.length() > 150) {
            Toast.makeText(activity, "Слишком длинный текст", Toast.LENGTH_SHORT).show();
        }
        else {
            comment.setText(input);
            CommentRepository commRepo = new CommentRepository(activity);
            commRepo.addComment(listKey, comment);
            dialog.cancel();
            Snackbar.make(this.fab , "Комментарий отправлен", Snackbar.LENGTH_LONG).show();
            // Sets the flag that hasUserComment reports for this listKey.
            new CommentCache(activity).markUserComment(listKey);
            fab.setVisibility(View.INVISIBLE);

            // Goes through addComment, so the cached list gains the comment while its save time
            // stays the same.
            new CommentCache(activity).addComment(comment, listKey);
        }
    }

    public void show(){

        dialog = new AlertDialog.Builder(activity)
                .setView(buildView()).show();
        // A transparent window background lets the inflated layout's own background show instead
        // of the default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Posting waits until the field is attached and laid out, since the keyboard request is
        // made against that view.
        inputField.post(new Runnable() {
            @Override
            public void run() {
                InputMethodManager mgr = (InputMethodManager) inputField.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                mgr.showSoftInput(inputField, InputMethodManager.SHOW_IMPLICIT);
                inputField.requestFocus();
            }
        });
    }

    public View buildView(){
        View dialogLayout = View.inflate(activity, R.layout.alert_post_comment, null);

        nextButton = dialogLayout.findViewById(R.id.textViewNext);
        backButton = dialogLayout.findViewById(R.id.textViewBack);
        inputField = dialogLayout.findViewById(R.id.textInputEditText);
        inputLayout = dialogLayout.findViewById(R.id.textInputLayout);

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submit();
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });

        inputField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            // Any editor action submits. Returning false leaves the action to the field's default
            // handling as well.
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                submit();
                return false;
            }
        });
        return dialogLayout;
    }

    String readText(){
        String message = inputField.getText().toString();

        // Each replaceAll shortens runs of spaces. A run of six becomes three after the first pass
        // and one after the second, so "a      b" becomes "a b". The whole text is then
        // lowercased.
        message = message.trim()
                .replaceAll("    ", " ")
                .replaceAll("   ", " ")
                .replaceAll("  ", " ")
                .toLowerCase();

        return message;
    }

}
