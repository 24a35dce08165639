/*
 * Shows one named item's comments. It reads the user and the item from the starting intent, fills
 * the list page by page through CommentRepository, and receives each page in onLoaded. The first
 * page is also cached, and the cached list, if one exists, stands in when the first page comes
 * back empty or fails. canLoadMore gates the show-more link so only one page request runs at a
 * time. Closing the screen tries to show an interstitial ad that was loaded at start.
 */
package ru.lanlatix.domofon;

import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

import ru.lanlatix.domofon.DB.CommentAdapter;
import ru.lanlatix.domofon.DB.CommentItem;
import ru.lanlatix.domofon.comments.CommentCache;
import ru.lanlatix.domofon.comments.CommentDialog;
import ru.lanlatix.domofon.comments.CommentsListener;

public class DomofonActivity extends AppCompatActivity implements CommentsListener {

    /**
     * Holds the paging cursor, so one instance serves this screen's whole list.
     */
    CommentRepository repository;
    String userName;
    String userId;
    String domofonName;
    String domofonText;

    CommentAdapter adapter;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.textViewMore)
    TextView textViewMore;

    FloatingActionButton floatingButton;

    CommentCache storage;

    /**
     * Set only by onLoaded after a full page, and cleared before each request, so repeated taps
     * send one request.
     */
    boolean canLoadMore = false;

    InterstitialAd interstitialAd;

    private void loadMoreComments() {
        if (canLoadMore) {
            canLoadMore = false;
            progressBar.setVisibility(View.VISIBLE);
            textViewMore.setVisibility(View.GONE);
            repository.loadComments(domofonName, this);
        }
    }

    private void openCommentDialog() {
        CommentItem myItem = new CommentItem(userName, userId, "");

        CommentDialog dialog = new CommentDialog(this, floatingButton, myItem, domofonName);
        dialog.show();
    }

    private void setupRecycler() {
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerDomofon);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // Starts empty; pages are appended in onLoaded.
        adapter = new CommentAdapter(new ArrayList<CommentItem>(), this, domofonName, userId);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
    }

    private void requestAd() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        interstitialAd.loadAd(adRequest);
    }

    @Override
    public void onLoaded(ArrayList<CommentItem> itemList, boolean isFull, boolean needUpdate) {
        progressBar.setVisibility(View.GONE);
        // Later non-empty pages are appended after earlier ones; only the first page is saved to
        // the cache.
        if (itemList.size() > 0) {
            adapter.addComments(itemList);
            if (needUpdate) {
                storage.saveList(itemList, domofonName);
            }
            // With isFull false the link shows again and the next tap loads the following page; an
            // empty later page leaves it hidden and paging stops.
            if (isFull) {
                textViewMore.setVisibility(View.GONE);
            } else {
                textViewMore.setVisibility(View.VISIBLE);
                canLoadMore = true;
            }
        } else {
            // Only for the first page: an empty or failed later page would add the cache again.
            if (needUpdate && storage.hasList(domofonName)) {
                adapter.addComments(storage.getList(domofonName));
            }
        }
    }

    public void showInterstitial() {
        // Nothing is shown when the ad has not finished loading.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
        Log.i("meh", "int showed");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_domofon);
        // Fills progressBar and textViewMore, so it has to run before they are used just below.
        ButterKnife.bind(this);
        textViewMore.setVisibility(View.GONE);
        textViewMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadMoreComments();
            }
        });
        repository = new CommentRepository(this);
        // Extras may be absent, in which case these fields are null.
        userName = getIntent().getStringExtra("user_name");
        userId = getIntent().getStringExtra("user_id");
        domofonName = getIntent().getStringExtra("domofon_name");
        domofonText = getIntent().getStringExtra("domofon_text");
        floatingButton = (FloatingActionButton) findViewById(R.id.floatingActionButton);
        // Starts hidden and transparent; it fades in below only when no own comment is cached for
        // this name.
        floatingButton.setAlpha(0.0f);
        floatingButton.setVisibility(View.INVISIBLE);
        floatingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCommentDialog();
            }
        });
        Log.d("dom_act", userName + " " + userId + " " + domofonName + " " + domofonText);
        ((TextView) findViewById(R.id.textViewTextInfo)).setText(domofonText);
        ((TextView) findViewById(R.id.textViewDomofonName)).setText(domofonName);
        findViewById(R.id.imageButtonBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setupRecycler();

        // Created before the first load so onLoaded can use it when the result arrives.
        storage = new CommentCache(this);
        if (!storage.hasUserComment(domofonName)) {
            floatingButton.setVisibility(View.VISIBLE);
            floatingButton.animate().alpha(1.0f).start();
        }
        // First page; lastSnapshot is still null, so its result is the one cached.
        repository.loadComments(domofonName, this);
        // Loaded at start so it has time to be ready when finish calls showInterstitial.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void c() {

            }
        });
        requestAd();
    }

    @Override
    public void finish() {
        // Called before the screen goes, by back and by the close button, so the ad appears as it
        // closes.
        showInterstitial();
        super.finish();
    }
}
