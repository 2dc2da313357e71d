// Stand-in for the AdMob SDK (no ad service here): the listener of an interstitial.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {}
    public void onAdOpened() {}
    public void onAdLoaded() {}
    public void onAdFailedToLoad(int errorCode) {}
    public void onAdLeftApplication() {}
}
