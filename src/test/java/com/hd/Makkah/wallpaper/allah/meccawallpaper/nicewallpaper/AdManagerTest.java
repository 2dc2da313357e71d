/*
 * Drives AdManager's static state through the AdMob, facebook and ironsource ad types and one
 * unknown type, calling each ad's listener by hand as the viewer would. The load count is reset
 * before each test because the static state outlives a single test.
 */
package com.hd.Makkah.wallpaper.allah.meccawallpaper.nicewallpaper;

import static org.junit.Assert.*;

import android.app.Activity;

import com.google.android.gms.ads.InterstitialAd;
import com.ironsource.mediationsdk.IronSource;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Before
    public void reset() {
        AdManager.resetLoadCount();
    }

    /**
     * Shared first half of each test: loadAd must leave an ad loaded, and showAd must use it up.
     */
    void loadAndShow(String type) {
        AdManager.setAdType(type);
        AdManager.loadAd("key", activity);
        assertTrue(AdManager.isLoaded());
        AdManager.showAd();
        assertFalse(AdManager.isLoaded());
    }

    @Test
    public void admobReloadsAfterCloseAndCountsTapThrough() {
        loadAndShow("AdMob");
        // InterstitialAd.shown holds the listener of the AdMob ad shown last. Closing must trigger
        // a fresh load, and leaving the application (a tap-through) must raise today's shown count
        // to 1.
        InterstitialAd.shown.onAdClosed();
        assertTrue(AdManager.isLoaded());
        InterstitialAd.shown.onAdLeftApplication();
        assertEquals(1, AdManager.getTodayShownCount(activity));
    }

    @Test
    public void facebookReloadsAfterCloseAndCountsTapThrough() {
        loadAndShow("facebook");
        com.facebook.ads.InterstitialAd shown = com.facebook.ads.InterstitialAd.shown;
        // The Facebook listener gets the ad itself; a dismiss reloads, a click counts, and destroy
        // must drop the loaded ad.
        shown.listener.onInterstitialDismissed(shown);
        assertTrue(AdManager.isLoaded());
        shown.listener.onAdClicked(shown);
        assertEquals(1, AdManager.getTodayShownCount(activity));
        AdManager.destroy();
        assertFalse(AdManager.isLoaded());
    }

    @Test
    public void ironsourceReloadsAfterCloseAndDestroyShowsNothing() {
        loadAndShow("ironsource");
        IronSource.listener.onInterstitialAdClosed();
        assertTrue(AdManager.isLoaded());
        // Unlike the Facebook case, destroy is expected to leave the ironSource interstitial
        // ready.
        AdManager.destroy();
        assertTrue(AdManager.isLoaded());
    }

    @Test
    public void unknownTypeLoadsNothing() {
        // Checks the starting state, so the false after loading "unity" proves nothing got loaded.
        assertFalse(AdManager.isLoaded());
        AdManager.setAdType("unity");
        AdManager.loadAd("key", activity);
        assertFalse(AdManager.isLoaded());
    }
}
