// Stand-in for the ironSource SDK (no ad service here): after start-up a load makes the interstitial ready, show uses it up.
package com.ironsource.mediationsdk;

import android.app.Activity;

import com.ironsource.mediationsdk.sdk.InterstitialListener;

public class IronSource {
    /** The listener handed to setInterstitialListener(): a test calls it as the person in front of the ad shown last. */
    public static InterstitialListener listener;
    private static boolean started, ready;

    public static void init(Activity activity, String appKey) {
        started = true;
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        IronSource.listener = listener;
    }

    public static void loadInterstitial() {
        ready = started;
    }

    public static boolean isInterstitialReady() {
        return ready;
    }

    /**
     * Calls no listener; ironSource reports opened and closed.
     */
    public static void showInterstitial() {
        ready = false;
    }
}
