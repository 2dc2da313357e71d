// Stand-in for the ironSource SDK (no ad service here): the listener of the interstitial.
package com.ironsource.mediationsdk.sdk;

import com.ironsource.mediationsdk.logger.IronSourceError;

public interface InterstitialListener {
    void onInterstitialAdReady();
    void onInterstitialAdOpened();
    void onInterstitialAdClosed();
    void onInterstitialAdLoadFailed(IronSourceError error);
    void onInterstitialAdShowFailed(IronSourceError error);
    void onInterstitialAdShowSucceeded();
    void onInterstitialAdClicked();
}
