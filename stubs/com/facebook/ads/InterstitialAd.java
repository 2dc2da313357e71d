// Stand-in for the Facebook Audience Network SDK (no ad service here): an interstitial; a load makes it ready, show uses it up.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    /** The ad shown last: a test calls its listener as the person in front of it. */
    public static InterstitialAd shown;
    public InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {}

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    /**
     * Ready at once; the SDK would call onAdLoaded later.
     */
    public void loadAd() {
        loaded = true;
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) return;
        loaded = false;
        shown = this;
    }

    public void destroy() {
        loaded = false;
    }
}
