/*
 * Loads the notes data from a server at startup, stores it on the ArrayBank application object,
 * then opens FirstActivity. onCreate builds the shared Retrofit client from the myUrl string and
 * calls loadNotes, which fetches on the io scheduler and delivers results on the main thread.
 * onNext stores the response, onComplete clears the task and starts FirstActivity, and onError
 * stops the refresh spinner, shows a toast and hides the animation. Pulling to refresh calls
 * loadNotes again, and each subscription is added to a CompositeDisposable that onDestroy
 * disposes.
 */
package com.qualefen.keybookenglishclass11ptb.Activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.qualefen.keybookenglishclass11ptb.Others.ArrayBank;
import com.qualefen.keybookenglishclass11ptb.Others.NotesApi;
import com.qualefen.keybookenglishclass11ptb.Others.ApiClient;
import com.qualefen.keybookenglishclass11ptb.R;

import app.content.core.data.model.NoteData;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Retrofit;

public class SplashActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener{

    SwipeRefreshLayout swipeRefresh;
    Retrofit retrofit;
    NotesApi apiService;
    LottieAnimationView noDataView;
    CompositeDisposable disposables = new CompositeDisposable();
    AdView adView;
    private void loadBannerAd(){
        adView = new AdView(this, getString(R.string.fb_banner_placement), AdSize.BANNER_HEIGHT_90);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();

    }
    private void loadNotes() {
        // Uses the retrofit field, so onCreate must set it before this runs.
        apiService = retrofit.create(NotesApi.class);
        // The notes_assets string is passed as the full request URL, and Retrofit resolves it
        // against the base URL.
        apiService.fetchNotes(getString(R.string.notes_assets))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NoteData>() {
                    @Override
                    public void onComplete() {
                        // finishAffinity closes this activity and those below it in the task, so
                        // pressing back in FirstActivity does not return to the splash.
                        finishAffinity();
                        startActivity(new Intent(SplashActivity.this, FirstActivity.class));
                    }
                    @Override
                    public void onNext(NoteData response) {
                        // Runs on the main thread because of observeOn, and replaces the shared
                        // data that other activities read.
                        ArrayBank app = (ArrayBank)getApplicationContext();
                        app.setData(response);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onError(Throwable error) {
                        // Stops the spinner so the user can pull to retry; onRefresh shows the
                        // animation again.
                        swipeRefresh.setRefreshing(false);
                        Toast.makeText(SplashActivity.this,"Network Problem",Toast.LENGTH_SHORT).show();
                        noDataView.setVisibility(View.GONE);
                    }
                });
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_splash);
        swipeRefresh = findViewById(R.id.refresh);
        noDataView = findViewById(R.id.nodata);
        loadBannerAd();
        swipeRefresh.setOnRefreshListener(this);
        retrofit = ApiClient.getClient(getString(R.string.myUrl));
        // The first load only starts inside this branch, which needs an API level above 8.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO)
        {
            // permitAll turns off every StrictMode thread check for the main thread, including
            // disk and network access.
            StrictMode.ThreadPolicy policy = new
                    StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
            loadNotes();
        }
    }
    @Override
    protected void onDestroy() {
        // A load still in flight must not store its notes or open FirstActivity after this.
        disposables.dispose();
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
    @Override
    public void onRefresh() {
        // Each refresh starts a new request and adds its Disposable to the same set, and earlier
        // requests keep running.
        loadNotes();
        noDataView.setVisibility(View.VISIBLE);
    }
}
