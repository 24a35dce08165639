/*
 * Start screen: lists the entries of DomofonCodeList, shows a banner ad, lets the user change the
 * display name in a dialog opened from the account icon, and asks for an app rating until one is
 * given. The name dialog is kept in a field and rebuilt only when it is not showing. Names are
 * trimmed and must be 3 to 20 characters, checked while typing and again on save. Both the name
 * and the rating mark go through PreferencesStore.
 */
package ru.lanlatix.domofon;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.codemybrainsout.ratingdialog.RatingDialog;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import ru.lanlatix.domofon.DB.DomofonAdapter;
import ru.lanlatix.domofon.DB.DomofonCodeList;

public class MainActivity extends AppCompatActivity {

    @BindView(R.id.recyclerViewMain)
    RecyclerView recyclerView;
    DomofonAdapter adapter;

    private AdView adView;
    String tag = "main_tag";


    /**
     * Bound by MainActivity_ViewBinding to the account image.
     */
    @OnClick(R.id.imageViewAccount)
    public void click() {
        showNameDialog();
    }

    /**
     * Last shown name dialog; null until first opened.
     */
    AlertDialog dialog = null;

    private void saveName(String s) {
        PreferencesStore store = new PreferencesStore(this);
        store.setPersonName(s);
    }

    View createNameView() {
        View dialogView = View.inflate(this, R.layout.name_change_item, null);

        final TextInputEditText inputEditText = dialogView.findViewById(R.id.textInputLayoutText);
        final TextInputLayout inputLayout = dialogView.findViewById(R.id.textInputLayout);

        // Pre-filled with the saved name, which ApplicationClass sets to a guest name on first
        // start.
        inputEditText.setText(new PreferencesStore(this).getPersonName());

        dialogView.findViewById(R.id.saveTextViewName).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed first: two letters inside spaces count as 2 and are rejected, while four
                // letters pass and are saved.
                String name = inputEditText.getText().toString().trim();
                if (name.length() < 3) {
                    Toast.makeText(getApplicationContext(), "Слишком короткое имя", Toast.LENGTH_LONG).show();
                } else if (name.length() > 20) {
                    Toast.makeText(getApplicationContext(), "Слишком длинное имя", Toast.LENGTH_LONG).show();
                } else {
                    saveName(name);
                    // Reads the field at click time; by then showNameDialog has stored the dialog
                    // this view belongs to.
                    dialog.cancel();
                }
            }
        });

        inputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same limits as the save button, shown as an inline error while typing; the error
                // does not block saving by itself.
                String name = s.toString().trim();
                if (name.length() < 3) {
                    inputLayout.setError("Слишком короткое имя");
                } else if (name.length() > 20) {
                    inputLayout.setError("Слишком длинное имя");
                } else {
                    inputLayout.setError("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        return dialogView;
    }

    private void showNameDialog() {

        AlertDialog.Builder dialogBuilder;

        // Opening while a dialog is showing keeps it; otherwise a new view is built, so the field
        // shows the current saved name.
        if (dialog == null) {
            dialogBuilder = new AlertDialog.Builder(this);
            dialog = dialogBuilder.setView(createNameView()).show();
        } else {
            if (!dialog.isShowing()) {
                dialogBuilder = new AlertDialog.Builder(this);
                dialog = dialogBuilder.setView(createNameView()).show();
            }
        }
        // Runs on every call, including when the dialog was already showing.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private void setupRecycler() {
        DomofonCodeList list = new  DomofonCodeList();
        adapter = new DomofonAdapter(list.getItems(), this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        Log.d(tag, "recycler set");
    }

    private void loadAd() {
        // Initialized with the app id from resources before the banner request.
        MobileAds.initialize(this, getString(R.string.admob_app_id));
        adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView.loadAd(adRequest);
    }

    private void showRatingDialog() {
        new RatingDialog.Builder(this)
                .threshold(4f)
                .session(10)
                .title("Как вам наше приложение?")
                .positiveButtonText("Позже")
                .negativeButtonText("Не показывать")
                .formTitle("Отзыв")
                .formHint("Напишите ваш отзыв")
                .formSubmitText("Отправить")
                .formCancelText("Закрыть")
                .onRatingChanged(new RatingDialog.Builder.RatingDialogListener() {
                    @Override
                    public void onRatingSelected(float rate, boolean thanksShown) {
                        PreferencesStore preferencesStore = new PreferencesStore(getApplicationContext());
                        // Any rating choice marks the app rated, so onCreate stops offering the
                        // dialog.
                        preferencesStore.markAppRated();
                    }
                })
                .build().show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        Log.d(tag, "main started");
        setupRecycler();
        loadAd();
        PreferencesStore preferencesStore = new PreferencesStore(this);
        // Created on each launch until a rating has been marked.
        if (!preferencesStore.hasAppRated()) {showRatingDialog();}
    }
}
