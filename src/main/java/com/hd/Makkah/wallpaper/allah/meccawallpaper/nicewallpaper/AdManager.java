/*
 * Wraps one interstitial ad from AdMob, ironSource or Facebook behind static calls, so every
 * caller shares a single current network and ad. setAdType picks the network, loadAd creates and
 * requests the ad, isLoaded and showAd check and display it, and destroy releases it; setAdType
 * must come first, since the others switch on adType. After the shown ad closes, each network's
 * listener requests a fresh one so the next show can find it ready. AdMob leave-application events
 * and Facebook clicks raise a per-day counter in the "ADFILE" preferences, which
 * getTodayShownCount reads.
 */
package com.hd.Makkah.wallpaper.allah.meccawallpaper.nicewallpaper;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

import java.sql.Date;
import java.util.ArrayList;
import java.util.List;

public class AdManager {
    /**
     * Counts loadAd calls since start or the last resetLoadCount; 0 makes isLoaded answer false,
     * and 1 marks the first ironSource load, which must initialise the SDK.
     */
    private static int loadCount = 0;
    private static String adType;
    private static InterstitialAd interstitialAd;
    private static com.facebook.ads.InterstitialAd facebookAd;
    private static List<String> testDeviceIds;
    private static AdRequest adRequest;
    /**
     * Application context from the last loadAd, used by listener callbacks to write preferences
     * after the loading activity is gone.
     */
    private static Context context;
        
    /**
     * Lowercasing lets "AdMob" match the "admob" case; type must be non-null, and any name other
     * than admob, ironsource or facebook sends later calls to the default branch.
     */
    public static void setAdType(String type) {
        AdManager.adType = type.toLowerCase();
    }
    /**
     * After this, isLoaded reports false until the next loadAd, and the next ironSource load
     * initialises the SDK again.
     */
    public static void resetLoadCount() {
        loadCount = 0;
    }

    /**
     * Same key the listeners write: "AD" plus the current day as java.sql.Date text (yyyy-mm-dd)
     * with dashes removed, so each day has its own counter starting at 0.
     */
    public static long getTodayShownCount(Activity activity) {
        String todayKey = "AD" + new Date(System.currentTimeMillis()).toString().replace("-", "");
        return activity.getSharedPreferences("ADFILE", Context.MODE_PRIVATE).getLong(todayKey, 0);
    }

    /**
     * Replaces any previous AdMob or Facebook ad object; adKey is the unit id, app key or
     * placement id of the chosen network. The counter rises before the switch so ironSource can
     * spot its first call.
     */
    public static void loadAd(String adKey, Activity activity) {
        context = activity.getApplicationContext();
        loadCount++;
        // Switching on a null adType throws NullPointerException, so setAdType must have run.
        switch (adType) {
            case "admob":
                interstitialAd = new InterstitialAd(activity);
                interstitialAd.setAdUnitId(adKey);
                adRequest = new AdRequest.Builder().addTestDevice("E492B073DD835E1927E311DB35B10040")
                        .addTestDevice("A02397009F80CDC7337154892017C143")
                        .addTestDevice("571ACA0C92AE7D2CF2133249049B8781")
                        .addTestDevice("1E4164FDA48654AEB75814731827FBCD")
                        .addTestDevice("285BE035FBFEF2DE3791087DCDD9E00B")
                        .addTestDevice("6432AFCAC6A0B4D2CC6A58DD06B638B0")
                        .addTestDevice("698B01C6457EA101AFF1EAF5A96A3DE2")
                        .addTestDevice("251CBA00AF770ECA74122E12455784A0")
                        .build();
                interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        // A shown AdMob interstitial cannot be shown again, so on close a new
                        // request with the same test devices is loaded to have the next ad ready.
                        adRequest = new AdRequest.Builder().addTestDevice("E492B073DD835E1927E311DB35B10040")
                                .addTestDevice("A02397009F80CDC7337154892017C143")
                                .addTestDevice("571ACA0C92AE7D2CF2133249049B8781")
                                .addTestDevice("1E4164FDA48654AEB75814731827FBCD")
                                .addTestDevice("285BE035FBFEF2DE3791087DCDD9E00B")
                                .addTestDevice("6432AFCAC6A0B4D2CC6A58DD06B638B0")
                                .addTestDevice("698B01C6457EA101AFF1EAF5A96A3DE2")
                                .addTestDevice("251CBA00AF770ECA74122E12455784A0")
                                .build();

                        interstitialAd.loadAd(adRequest);
                    }
                    @Override
                    public void onAdOpened() {}
                    @Override
                    public void onAdLoaded() {}
                    @Override
                    public void onAdFailedToLoad(int i) {}
                    @Override
                    public void onAdLeftApplication() {
                        String todayKey = "AD" + new Date(System.currentTimeMillis()).toString().replace("-", "");
                        SharedPreferences adFilePrefs = context.getSharedPreferences("ADFILE", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = adFilePrefs.edit();
                        editor.putLong(todayKey, adFilePrefs.getLong(todayKey, 0) + 1);
                        editor.apply();
                    }
                });
                interstitialAd.loadAd(adRequest);
                break;
            case "ironsource":
                // initialise only on the first load
                if (loadCount == 1) {
                    IronSource.init(activity, adKey);
                    // The listener is registered once with the SDK; its close callback loads the
                    // next interstitial, and no ironSource callback touches the daily counter.
                    IronSource.setInterstitialListener(new InterstitialListener() {
                        @Override
                        public void onInterstitialAdReady() {}
                        @Override
                        public void onInterstitialAdOpened() {}
                        @Override
                        public void onInterstitialAdClosed() {
                            IronSource.loadInterstitial();
                        }
                        @Override
                        public void onInterstitialAdLoadFailed(IronSourceError error) {}
                        @Override
                        public void onInterstitialAdShowFailed(IronSourceError error) {}
                        @Override
                        public void onInterstitialAdShowSucceeded() {}
                        @Override
                        public void onInterstitialAdClicked() {}
                    });
                }
                IronSource.loadInterstitial();
                break;
            case "facebook":
                facebookAd = new com.facebook.ads.InterstitialAd(activity, adKey);
                // A new list is built on each call and passed to AdSettings so the listed devices
                // receive test ads.
                testDeviceIds = new ArrayList<>();
                testDeviceIds.add("E492B073DD835E1927E311DB35B10040");
                testDeviceIds.add("A02397009F80CDC7337154892017C143");
                testDeviceIds.add("571ACA0C92AE7D2CF2133249049B8781");
                testDeviceIds.add("1E4164FDA48654AEB75814731827FBCD");
                testDeviceIds.add("285BE035FBFEF2DE3791087DCDD9E00B");
                testDeviceIds.add("6432AFCAC6A0B4D2CC6A58DD06B638B0");
                testDeviceIds.add("698B01C6457EA101AFF1EAF5A96A3DE2");
                testDeviceIds.add("251CBA00AF770ECA74122E12455784A0");

                AdSettings.addTestDevices(testDeviceIds);
                facebookAd.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onAdLoaded(Ad ad) {
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        facebookAd.loadAd();
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                    }

                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        // Clicks add 1 to today's counter under the key getTodayShownCount reads.
                        String todayKey = "AD" + new Date(System.currentTimeMillis()).toString().replace("-", "");
                        SharedPreferences adFilePrefs = context.getSharedPreferences("ADFILE", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = adFilePrefs.edit();
                        editor.putLong(todayKey, adFilePrefs.getLong(todayKey, 0) + 1);
                        editor.apply();
                    }
                });
                facebookAd.loadAd();
                break;
            default:
                // An unknown type is only logged; no ad is created, though loadCount has already
                // risen.
                System.out.println("INVALID AD TYPE. CHECK IF AD TYPE IS SET BY setADType");
                break;
        }
    }
    /**
     * Asks the current network whether its ad is ready, but answers false whenever no loadAd has
     * run since start or resetLoadCount.
     */
    public static boolean isLoaded () {
        if (loadCount == 0) {
            return false;
        }
        switch (adType) {
            case "admob":
                return interstitialAd.isLoaded();
            case "facebook":
                return facebookAd.isAdLoaded();
            case "ironsource":
                return IronSource.isInterstitialReady();
            default:
                System.out.println("INVALID AD TYPE. CHECK IF AD TYPE IS SET BY setADType");
                return false;
        }
    }
    /**
     * Shows without checking readiness, so callers check isLoaded first; for admob and facebook,
     * loadAd must have created the ad object.
     */
    public static void showAd () {
        switch (adType) {
            case "admob":
                interstitialAd.show();
                break;
            case "facebook":
                facebookAd.show();
                break;
            case "ironsource":
                IronSource.showInterstitial();
                break;
            default:
                System.out.println("INVALID AD TYPE. CHECK IF AD TYPE IS SET BY setADType");
                break;
        }
    }

    /**
     * Returns at once when no type was set; only the Facebook ad is released, and AdMob and
     * ironSource need nothing here.
     */
    public static void destroy() {
        if (adType == null) return;
        switch (adType) {
            case "admob":
                break;
            case "ironsource":
                break;
            case "facebook":
                if (facebookAd != null) {
                    facebookAd.destroy();
                }
                break;
            default:
                System.out.println("INVALID AD TYPE. CHECK IF AD TYPE IS SET BY setADType");
                break;
        }
    }
}
