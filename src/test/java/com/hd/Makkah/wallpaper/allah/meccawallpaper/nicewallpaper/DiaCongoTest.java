/*
 * Tests the dia_congo dialog against settings in the SharedPreferences file named by
 * app_versionCode: its picture and buttons, where Yes leads, whether No shows an ad, and the cap
 * on forced mode. settings() writes the same base values before each test, resets AdManager's load
 * count and clears the last-shown AdMob listener. Each launch() builds a new activity so it reads
 * the preferences again.
 */
package com.hd.Makkah.wallpaper.allah.meccawallpaper.nicewallpaper;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class DiaCongoTest {
    Context app = RuntimeEnvironment.getApplication();
    /**
     * Same file name the app reads; mode 0 is MODE_PRIVATE.
     */
    SharedPreferences prefs = app.getSharedPreferences(app.getString(R.string.app_versionCode), 0);

    @Before
    public void settings() {
        AdManager.resetLoadCount();
        // Cleared so a later null or non-null shows whether a click displayed an ad.
        InterstitialAd.shown = null;
        prefs.edit().putString("cAdType", "AdMob").putString("cAdKey", "unit").putLong("cMaxInADAllowed", 1)
                .putLong("cMaxInADAllowed2", 2).putLong("cApplyForceAfter", 5).putString("cRATEORAD", "RATE")
                .putString("cOtherAppControl", "publisher").putString("cPublisherName", "Pub")
                .putString("congraMessage", "Well done").commit();
    }

    ActivityController<dia_congo> launch() {
        return Robolectric.buildActivity(dia_congo.class).setup();
    }

    /**
     * Gives the resource id the star image's drawable was built from, which tells the 5-star
     * picture apart from the publisher-apps one.
     */
    static int picture(dia_congo d) {
        return shadowOf(((ImageView) d.findViewById(R.id.rate_5star_img)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void opensWithMessageStarsAndPreloadedAd() {
        dia_congo d = launch().get();
        assertEquals("Well done", ((TextView) d.findViewById(R.id.rate_5star_dialog_body)).getText().toString());
        assertEquals(R.drawable.common_img_5star, picture(d));
        assertEquals(View.VISIBLE, d.findViewById(R.id.btn_dia_no).getVisibility());
        assertEquals(View.GONE, d.findViewById(R.id.buttonCloseSmall).getVisibility());
        assertTrue(AdManager.isLoaded());
    }

    @Test
    public void ratedUserSeesPublisherApps() {
        // A nonzero ratingCount alone is expected to swap in the publisher-apps picture.
        prefs.edit().putLong("ratingCount", 1).commit();
        assertEquals(R.drawable.common_img_publisher_apps, picture(launch().get()));
    }

    @Test
    public void forcedModeHidesNoAtMostThreeTimes() {
        // cMaxInADAllowed 0 with setCount 6, above cApplyForceAfter 5, is expected to bring forced
        // mode. In forced mode No is hidden, the small close button shows, and Yes is centred
        // instead of right-aligned. countForceShown goes up by one per launch.
        prefs.edit().putLong("cMaxInADAllowed", 0).putLong("setCount", 6).commit();
        for (int i = 1; i <= 3; i++) {
            dia_congo d = launch().get();
            assertEquals(View.GONE, d.findViewById(R.id.btn_dia_no).getVisibility());
            assertEquals(View.VISIBLE, d.findViewById(R.id.buttonCloseSmall).getVisibility());
            int[] rules = ((RelativeLayout.LayoutParams) d.findViewById(R.id.btn_dia_yes).getLayoutParams()).getRules();
            assertEquals(0, rules[RelativeLayout.ALIGN_PARENT_RIGHT]);
            assertNotEquals(0, rules[RelativeLayout.CENTER_IN_PARENT]);
            assertEquals(i, prefs.getLong("countForceShown", 0));
        }
        // On the fourth launch countForceShown stays at 3, No is visible again and the
        // publisher-apps picture shows.
        dia_congo d = launch().get();
        assertEquals(View.VISIBLE, d.findViewById(R.id.btn_dia_no).getVisibility());
        assertEquals(R.drawable.common_img_publisher_apps, picture(d));
        assertEquals(3, prefs.getLong("countForceShown", 0));

        // With cMaxInADAllowed 1 and the cap counter reset, TotalsetCount 11 is expected to bring
        // forced mode back.
        prefs.edit().putLong("cMaxInADAllowed", 1).putLong("countForceShown", 0).putLong("TotalsetCount", 11).commit();
        assertEquals(View.GONE, launch().get().findViewById(R.id.btn_dia_no).getVisibility());
    }

    @Test
    public void yesFirstOpensThisAppsStorePage() {
        // The first Yes, with ratingCount 0, opens this app's own details page, stores ratingCount
        // 1 and finishes.
        dia_congo d = launch().get();
        d.findViewById(R.id.btn_dia_yes).performClick();
        assertEquals("http://play.google.com/store/apps/details?id=" + d.getPackageName(),
                shadowOf(d).getNextStartedActivity().getDataString());
        assertEquals(1, prefs.getLong("ratingCount", 0));
        assertTrue(d.isFinishing());

        prefs.edit().putLong("ratingCount", 0).commit();
        // checkActivities(true) makes startActivity throw when nothing resolves the intent. In
        // that case ratingCount must stay 0 while the dialog still finishes.
        shadowOf(d.getApplication()).checkActivities(true);
        d = launch().get();
        d.findViewById(R.id.btn_dia_yes).performClick();
        assertEquals(0, prefs.getLong("ratingCount", 0));
        assertTrue(d.isFinishing());
    }

    /**
     * Launches, taps Yes, checks that the dialog finishes and returns the intent it started.
     */
    Intent yesAfterRating() {
        dia_congo d = launch().get();
        d.findViewById(R.id.btn_dia_yes).performClick();
        assertTrue(d.isFinishing());
        return shadowOf(d).getNextStartedActivity();
    }

    @Test
    public void yesLaterOpensPublisherPageOrAppList() {
        // After rating, Yes opens the developer page built from cPublisherName. With
        // cOtherAppControl "Both", saveCount 1 still gives that page, while saveCount 2 opens
        // AppListActivity.
        prefs.edit().putLong("ratingCount", 1).commit();
        assertEquals("https://play.google.com/store/apps/developer?id=Pub", yesAfterRating().getDataString());
        prefs.edit().putString("cOtherAppControl", "Both").putLong("setCount", 1).putLong("saveCount", 1).commit();
        assertEquals("https://play.google.com/store/apps/developer?id=Pub", yesAfterRating().getDataString());
        prefs.edit().putLong("saveCount", 2).commit();
        assertEquals(AppListActivity.class.getName(), yesAfterRating().getComponent().getClassName());
    }

    @Test
    public void noShowsLoadedAdAndCountsIt() {
        // No, with the AdMob ad preloaded at launch, shows it and raises both adshowncount2 and
        // Totaladshowncount2 to 1.
        dia_congo d = launch().get();
        d.findViewById(R.id.btn_dia_no).performClick();
        assertNotNull(InterstitialAd.shown);
        assertEquals(1, prefs.getLong("adshowncount2", 0));
        assertEquals(1, prefs.getLong("Totaladshowncount2", 0));
        assertTrue(d.isFinishing());
    }

    @Test
    public void noShowsNothingOnceThreeAdsWereTappedToday() {
        dia_congo d = launch().get();
        // Three direct shows, each tapped through and then closed so the ad reloads, bring today's
        // tapped count to three. After that, No must show nothing and leave adshowncount2 at 0.
        for (int i = 0; i < 3; i++) {
            InterstitialAd.shown = null;
            AdManager.showAd();
            InterstitialAd.shown.onAdLeftApplication();
            InterstitialAd.shown.onAdClosed();
        }
        InterstitialAd.shown = null;
        d.findViewById(R.id.btn_dia_no).performClick();
        assertNull(InterstitialAd.shown);
        assertEquals(0, prefs.getLong("adshowncount2", 0));
        assertTrue(d.isFinishing());
    }

    @Test
    public void closeFinishesAndReleasesTheAd() {
        // Facebook ads in forced mode, so the small close button is visible. Close finishes the
        // dialog, and destroying the activity must release the ad.
        prefs.edit().putString("cAdType", "facebook").putLong("cMaxInADAllowed", 0).putLong("setCount", 6).commit();
        ActivityController<dia_congo> c = launch();
        assertTrue(AdManager.isLoaded());
        c.get().findViewById(R.id.buttonCloseSmall).performClick();
        assertTrue(c.get().isFinishing());
        c.pause().stop().destroy();
        assertFalse(AdManager.isLoaded());
    }
}
