/*
 * Writes a full sample set of settings into the app's preferences file and launches dia_congo
 * once. It prints the message text, the picture's resource name, the visibility of Yes, No and
 * Close, and whether an interstitial is loaded. It asserts nothing, so it fails only if the launch
 * or a view lookup throws.
 */
package com.hd.Makkah.wallpaper.allah.meccawallpaper.nicewallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The README's start: writes sample settings as the rest of the app would, launches dia_congo, prints what it shows. */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() {
        Application app = RuntimeEnvironment.getApplication();
        // cAdType "admob" and cOtherAppControl "both" are lowercase here, while DiaCongoTest uses
        // "AdMob" and "Both"; the printout shows how dia_congo reads them. cPercentDevice and
        // cInADInterval are set only in this file.
        app.getSharedPreferences(app.getString(R.string.app_versionCode), 0).edit()
                .putString("cAdType", "admob").putString("cAdKey", "sample-unit").putLong("cPercentDevice", 100)
                .putLong("cMaxInADAllowed", 1).putLong("cInADInterval", 60).putLong("cMaxInADAllowed2", 2)
                .putLong("cApplyForceAfter", 5).putString("cRATEORAD", "RATE").putString("cOtherAppControl", "both")
                .putString("cPublisherName", "Sample Publisher").putString("congraMessage", "Wallpaper set! Rate us?")
                .commit();
        dia_congo d = Robolectric.buildActivity(dia_congo.class).setup().get();
        // Resource id the displayed drawable came from; below it becomes the entry name, such as
        // common_img_5star.
        int picture = shadowOf(((ImageView) d.findViewById(R.id.rate_5star_img)).getDrawable()).getCreatedFromResId();
        System.out.println("message: " + ((TextView) d.findViewById(R.id.rate_5star_dialog_body)).getText());
        System.out.println("picture: " + d.getResources().getResourceEntryName(picture));
        System.out.println("Yes visible: " + (d.findViewById(R.id.btn_dia_yes).getVisibility() == View.VISIBLE));
        System.out.println("No visible: " + (d.findViewById(R.id.btn_dia_no).getVisibility() == View.VISIBLE));
        System.out.println("Close visible: " + (d.findViewById(R.id.buttonCloseSmall).getVisibility() == View.VISIBLE));
        // True means dia_congo started an interstitial load for the configured type while opening.
        System.out.println("interstitial loaded: " + AdManager.isLoaded());
    }
}
