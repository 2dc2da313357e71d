// Stand-in for the Facebook Audience Network SDK (no ad service here): an interstitial; a load (iM) makes it ready, show (iO) uses it up.
package com.facebook.ads;

import android.content.Context;

public class f implements a_2 {
    /** The ad shown last: a test calls its listener as the person in front of it. */
    public static f shown;
    public h listener;
    private boolean loaded;

    public f(Context context, String placementId) {}

    public void a(h listener) {
        this.listener = listener;
    }

    public void iM() {
        loaded = true;
    }

    public boolean iN() {
        return loaded;
    }

    public void iO() {
        if (!loaded) return;
        loaded = false;
        shown = this;
    }

    public void destroy() {
        loaded = false;
    }
}
