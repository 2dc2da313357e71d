// Stand-in for the ironSource SDK (no ad service here): after start-up (b) a load (Sz) makes the interstitial ready, show uses it up.
package com.ironsource.c;

import android.app.Activity;

import com.ironsource.c.f.j;

public class k {
    /** The listener handed to a(): a test calls it as the person in front of the ad shown last. */
    public static j listener;
    private static boolean started, ready;

    public static void b(Activity activity, String appKey) {
        started = true;
    }

    public static void a(j listener) {
        k.listener = listener;
    }

    public static void Sz() {
        ready = started;
    }

    public static boolean SA() {
        return ready;
    }

    public static void showInterstitial() {
        ready = false;
    }
}
