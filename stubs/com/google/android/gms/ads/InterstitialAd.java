// Stand-in for the AdMob SDK (no ad service here): a load makes the ad ready, show uses it up.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    /** The listener of the ad shown last: a test calls it as the person in front of that ad. */
    public static AdListener shown;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {}

    public void setAdUnitId(String adUnitId) {}

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Ready and reported at once; AdMob loads asynchronously.
     */
    public void loadAd(AdRequest request) {
        loaded = true;
        listener.onAdLoaded();
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) return;
        loaded = false;
        shown = listener;
        listener.onAdOpened();
    }
}
