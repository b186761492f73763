// Stand-in for the Google Mobile Ads SDK: a banner that loads nothing and stays an empty view.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class BaseAdView extends View {
    public BaseAdView(Context context) {
        super(context);
    }

    /** No ad fills it, so the banner takes no room. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /**
     * Ignores the request and skips the SDK's check that the size and unit ID were set first.
     */
    public void loadAd(AdRequest adRequest) {
    }

    public void destroy() {
    }
}
