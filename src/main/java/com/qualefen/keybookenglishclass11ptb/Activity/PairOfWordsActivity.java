/*
 * Shows the word pairs held by the shared ArrayBank object in a one-column list, filters them from
 * a search box and adds one banner ad. onCreate sets the layout, then init looks up the views and
 * attaches the search listener, and loadItems reads the pairs and builds an adapter over them.
 * onCreate then builds a second adapter over the same list and sets it in its place, so the search
 * filter works on that second one. loadBannerAd creates exactly one of two ad views, and onDestroy
 * destroys whichever field is non-null.
 */
package com.qualefen.keybookenglishclass11ptb.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.qualefen.keybookenglishclass11ptb.Others.ArrayBank;
import com.qualefen.keybookenglishclass11ptb.Others.AdConfig;
import com.qualefen.keybookenglishclass11ptb.R;

import app.adapter.PairAdapter;
import app.items.PairItem;

import java.util.ArrayList;
import java.util.Random;

public class PairOfWordsActivity extends AppCompatActivity {
    RecyclerView recyclerView;
    GridLayoutManager layoutManager;
    ProgressBar progressBar;
    AutoCompleteTextView searchBar;
    ArrayBank app;
    PairAdapter adapter;
    ArrayList<PairItem> items = new ArrayList<>();
    com.facebook.ads.AdView adView;
    BaseAdView adMobView;
    private void loadBannerAd(){
        // Randomly shows either a Facebook or an AdMob banner
        Random rand = new Random();
        // nextInt(61) returns 0 to 60, so pick runs from 20 to 80; 31 of those 61 values are even
        // and 30 are odd.
        int pick = rand.nextInt(61) + 20;
        // An even pick builds the Facebook view and stores it in adView, so onDestroy can destroy
        // it.
        if(pick % 2 == 0){
            adView = new com.facebook.ads.AdView(this, getString(R.string.fb_banner_placement), com.facebook.ads.AdSize.BANNER_HEIGHT_90);
            // The banner_container lookup only works after setContentView in onCreate.
            LinearLayout adContainer = findViewById(R.id.banner_container);
            adContainer.addView(adView);
            adView.loadAd();
        }else {
            // An odd pick builds an AdMob banner whose unit ID comes from the shared AdConfig
            // object.
            adMobView = new AdView(this);
            adMobView.setAdSize(AdSize.BANNER);
            adMobView.setAdUnitId(AdConfig.adUnits.getBannerId());
            AdRequest adRequest = new AdRequest.Builder().build();
            LinearLayout adContainer = findViewById(R.id.banner_container);
            adContainer.addView(adMobView);
            adMobView.loadAd(adRequest);
        }
    }
    /**
     * Needs init to have run first, because it uses recyclerView and progressBar; the items field
     * is replaced by whatever list getPairs returns.
     */
    private void loadItems(){
        items  = app.getData().getPairs();
        adapter = new PairAdapter(items,this);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        progressBar.setVisibility(ProgressBar.GONE);
    }
    private void init(){
        progressBar = findViewById(R.id.progressbar);
        recyclerView = findViewById(R.id.recyclerview);
        searchBar = findViewById(R.id.search_bar);
        // A grid with a span count of 1 lays the rows out as a single column.
        layoutManager = new GridLayoutManager(PairOfWordsActivity.this,1);
        recyclerView.setLayoutManager(layoutManager);
        searchBar.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {   }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke posts its own task and none is cancelled. Each task reads
                // the box when it runs 300 ms later, so a burst of typing filters the latest
                // text several times, and a cleared box filters by "", which shows every row.
                new Handler().postDelayed(() -> {
                    // The adapter field is set by loadItems, which runs after init has attached
                    // this listener, so the task checks for it before filtering.
                    if(adapter != null){
                        adapter.getFilter().filter("" + searchBar.getText().toString());
                    }
                },300);
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });
    }
    /**
     * Hides the soft keyboard for the window that holds the given view; nothing happens if the
     * input service is unavailable.
     */
    public void hideKeyboard(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) (this.getSystemService(Activity.INPUT_METHOD_SERVICE));
        if(inputMethodManager != null)
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE blocks screenshots and blanks this window in the recent-apps view.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,WindowManager.LayoutParams.FLAG_SECURE);
        // The cast only works if ArrayBank is the app's Application class; otherwise it throws
        // ClassCastException.
        app = (ArrayBank)getApplicationContext();
        setContentView(R.layout.activity_pair_of_words);
        // These calls assume the theme provides an action bar, since getSupportActionBar returns
        // null otherwise.
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        init();
        loadItems();
        // Replaces the adapter that loadItems set with a new one over the same items list; the
        // search listener reads the field and so filters this one.
        adapter = new PairAdapter(items, this);
        recyclerView.setAdapter(adapter);
        loadBannerAd();
    }
    @Override
    protected void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        if (adMobView != null) {
            adMobView.destroy();
        }
        super.onDestroy();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow enabled in onCreate arrives as android.R.id.home and is handled like
            // the back button.
            case android.R.id.home:
                onBackPressed();
                return true;

        }
        return super.onOptionsItemSelected(item);
    }
}
