/*
 * The Application object, which holds the NoteData shared across activities and starts both ad
 * SDKs once for each process.
 */
package com.qualefen.keybookenglishclass11ptb.Others;

import android.app.Application;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;

import app.content.core.data.model.NoteData;

public class ArrayBank extends Application {
    public NoteData data;
    public NoteData getData() {
        return data;
    }
    public void setData(NoteData data) {
        this.data = data;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Starts as an empty NoteData, so screens that read it before SplashActivity stores the
        // server data get an object instead of null.
        data = new NoteData();
        MobileAds.initialize(this);
        AudienceNetworkAds.initialize(this);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }
}
