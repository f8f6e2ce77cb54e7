// Stand-in for the ad SDK's AdView (no registry here serves that SDK, and no ad service is
// rebuilt): a plain solid box of its AdSize that "loads" an empty banner, with no network.
// onAdLoaded reaches the listener posted after loadAd, then again on each refresh every 60 s
// while the view is resumed.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    static final long REFRESH_MS = 60000;

    private AdSize adSize;
    private AdListener adListener;
    private boolean loaded, paused, destroyed;

    private final Runnable load = new Runnable() {
        @Override
        public void run() {
            if (destroyed) return;
            loaded = true;
            if (adListener != null) adListener.onAdLoaded();
            if (!paused) postDelayed(this, REFRESH_MS);
        }
    };

    public AdView(Context context) {
        super(context);
        setBackgroundColor(0xFF9E9E9E);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
        requestLayout();
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        removeCallbacks(load);
        post(load);
    }

    public void pause() {
        paused = true;
        removeCallbacks(load);
    }

    public void resume() {
        if (!paused || destroyed) return;
        paused = false;
        postDelayed(load, loaded ? REFRESH_MS : 0);
    }

    public void destroy() {
        destroyed = true;
        removeCallbacks(load);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        int w = adSize == null ? 0 : Math.round(adSize.widthDp * density);
        int h = adSize == null ? 0 : Math.round(adSize.heightDp * density);
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }
}
