/*
 * Dialog-style activity offering a rating or other-apps link and an interstitial ad. onCreate
 * loads settings and usage counters from preferences, picks the image and buttons, may force a
 * rating prompt by hiding the no button, and preloads an ad through AdManager when the ad settings
 * allow it. The yes button opens the store rating page, the publisher page or AppListActivity; the
 * no button shows the ad under daily and per-dialog caps. Counters are written to preferences and
 * mirrored in fields so listeners see the changes.
 */
package com.hd.Makkah.wallpaper.allah.meccawallpaper.nicewallpaper;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class dia_congo extends Activity {

    AdConfig adConfig;
    SharedPreferences.Editor editor;

    SharedPreferences prefs;
    /**
     * Copies of the stored counters as of onCreate; listeners raise both the stored value and the
     * field.
     */
    long adShownCount, totalAdShownCount;
    long setCount, saveCount, totalSetCount, totalSaveCount, openCount, ratingCount, countForceShown;
    long adShownCount2, totalAdShownCount2;

    Button yesButton, noButton;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adConfig = new AdConfig();
        // Every key lives in one file named by the app_versionCode string; missing numbers read as
        // 0, missing strings as null.
        prefs = getSharedPreferences(getString(R.string.app_versionCode), MODE_PRIVATE);

        adConfig.adType = prefs.getString("cAdType", null);
        adConfig.adKey = prefs.getString("cAdKey", null);
        adConfig.percentDevice = prefs.getLong("cPercentDevice", 0);
        adConfig.maxInADAllowed = prefs.getLong("cMaxInADAllowed", 0);
        adConfig.inADInterval = prefs.getLong("cInADInterval", 0);
        adConfig.maxInADAllowed2 = prefs.getLong("cMaxInADAllowed2", 0);
        adConfig.applyForceAfter = prefs.getLong("cApplyForceAfter", 0);
        adConfig.rateOrAd = prefs.getString("cRATEORAD", null);
        adConfig.otherAppControl = prefs.getString ("cOtherAppControl",null);
        adConfig.publisherName = prefs.getString("cPublisherName", null);

        adShownCount = prefs.getLong("adshowncount", 0);
        adShownCount2 = prefs.getLong("adshowncount2", 0);
        totalAdShownCount = prefs.getLong("Totaladshowncount", 0);
        totalAdShownCount2 = prefs.getLong("Totaladshowncount2", 0);

        setCount = prefs.getLong("setCount", 0);
        saveCount = prefs.getLong("saveCount", 0);
        totalSetCount = prefs.getLong("TotalsetCount", 0);
        totalSaveCount = prefs.getLong("TotalsaveCount", 0);
        openCount = prefs.getLong ("openCount", 0);
        ratingCount = prefs.getLong("ratingCount", 0);
        countForceShown = prefs.getLong("countForceShown", 0);
        setContentView(R.layout.dia_congra);
        yesButton = findViewById(R.id.btn_dia_yes);
        noButton = findViewById(R.id.btn_dia_no);
        yesButton.setOnClickListener (new RatingButtonListener(this));
        noButton.setOnClickListener (new AdButtonListener(this));
        ImageView starsImage = findViewById(R.id.rate_5star_img);

        Button backButton = findViewById(R.id.buttonCloseSmall);
        backButton.setVisibility(View.GONE);
        backButton.setOnClickListener(new CloseButtonListener(this));

        // The stars image appears only while neither ad counter has counted an ad, the rating page
        // was never opened and fewer than 3 forced prompts have run; otherwise the publisher-apps
        // image is shown.
        if (adShownCount + adShownCount2 == 0 && ratingCount < 1 && countForceShown < 3 ) {
            starsImage.setImageResource(R.drawable.common_img_5star);
            // Forced rating needs cMaxInADAllowed at 0 or an empty key, setCount above
            // applyForceAfter and the choice "RATE"; e.g. applyForceAfter 5 with setCount 6
            // qualifies, setCount 5 does not.
            if (((adConfig.maxInADAllowed == 0 || adConfig.adKey.equals("")) && setCount > adConfig.applyForceAfter && adConfig.rateOrAd.equals("RATE"))) {
                // With no hidden and yes centred, rating is the only button and the small close
                // button is the way out; raising countForceShown stops forcing after 3 displays.
                findViewById(R.id.btn_dia_no).setVisibility(View.GONE);
                RelativeLayout.LayoutParams parms = (RelativeLayout.LayoutParams)yesButton.getLayoutParams();
                parms.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,0);
                parms.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                yesButton.setLayoutParams(parms);
                backButton.setVisibility(View.VISIBLE);
                editor = prefs.edit();
                editor.putLong("countForceShown", prefs.getLong("countForceShown", 0) + 1);
                editor.apply();
                countForceShown++;

            } else {
                // Heavy users are forced too: totals above 10 and setCount plus saveCount above 1,
                // e.g. totals 8 and 3 (11) with counts 1 and 1 (2).
                if (totalSetCount + totalSaveCount > 10 && setCount + saveCount > 1) {
                    findViewById(R.id.btn_dia_no).setVisibility(View.GONE);
                    RelativeLayout.LayoutParams parms = (RelativeLayout.LayoutParams)yesButton.getLayoutParams();
                    parms.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,0);
                    parms.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                    yesButton.setLayoutParams(parms);
                    backButton.setVisibility(View.VISIBLE);
                    editor = prefs.edit();
                    editor.putLong("countForceShown", prefs.getLong("countForceShown", 0) + 1);
                    editor.apply();
                    countForceShown++;
                }
            }
        } else {
            starsImage.setImageResource(R.drawable.common_img_publisher_apps);
        }

        String congraMsg = prefs.getString("congraMessage", null);
        TextView textMessage = findViewById(R.id.rate_5star_dialog_body);
        textMessage.setText(congraMsg);

        // Preloads only with a non-empty key, a nonzero cMaxInADAllowed2 and one of: forced-ad
        // mode (cMaxInADAllowed 0, setCount above applyForceAfter, choice "AD"), a positive
        // cMaxInADAllowed, or a forced prompt, counting the one just recorded above.
        if (!adConfig.adKey.equals("") && adConfig.maxInADAllowed2 != 0 && (( adConfig.maxInADAllowed == 0 && setCount > adConfig.applyForceAfter && adConfig.rateOrAd.equals("AD")) || adConfig.maxInADAllowed > 0 || countForceShown > 0)) {
            AdManager.setAdType(adConfig.adType);
            AdManager.loadAd(adConfig.adKey, this);
        }
    }

    class RatingButtonListener implements View.OnClickListener {
        final dia_congo dialog;

        RatingButtonListener(dia_congo dialog) {
            this.dialog = dialog;
        }
        public void onClick(View v) {
            // Repeats the image test from onCreate using the in-memory counters.
            if (dialog.adShownCount + dialog.adShownCount2 == 0 && dialog.ratingCount < 1 && dialog.countForceShown < 3 ) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + dialog.getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    dialog.startActivity(intent);
                    // Raised only once the store activity starts; a positive count later blocks
                    // both the rating prompt and the ad.
                    editor = prefs.edit();
                    editor.putLong("ratingCount", prefs.getLong("ratingCount", 0)+1);
                    editor.apply();
                    dialog.ratingCount++;
                } catch (ActivityNotFoundException e) {
                    // default procedure
                    dialog.finish();
                }
            } else {
                // "publisher" always opens the publisher's store page, "both" does so only when
                // setCount plus saveCount is even (2 plus 1 is odd, so AppListActivity opens), and
                // other values open AppListActivity; otherAppControl must be stored, as it is
                // lowercased here.
                if (((dialog.setCount + dialog.saveCount)%2 == 0  && adConfig.otherAppControl.toLowerCase().equals("both")) ||  adConfig.otherAppControl.toLowerCase().equals("publisher"))  {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=" + prefs.getString("cPublisherName", null)));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                    try {
                        dialog.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // default procedure
                        dialog.finish();
                    }
                } else {
                    dialog.startActivity(new Intent(dialog, AppListActivity.class));
                }
            }
            // Closes after every click, whichever page opened.
            dialog.finish();
        }
    }
    class AdButtonListener implements View.OnClickListener {
        final dia_congo dialog;

        AdButtonListener(dia_congo dialog) {
            this.dialog = dialog;
        }
        @Override
        public void onClick(View v) {
            // Rereads caps from preferences: adshowncount2 must stay under cMaxInADAllowed2 (cap 2
            // with count 2 skips the ad), and the ad conditions from onCreate must hold.
            if (dialog.prefs.getLong("cMaxInADAllowed2", 0) > dialog.prefs.getLong("adshowncount2", 0) && ( ( adConfig.maxInADAllowed == 0 && dialog.setCount > dialog.adConfig.applyForceAfter && dialog.adConfig.rateOrAd.equals("AD")) || dialog.prefs.getLong("cMaxInADAllowed", 0) > 0 || dialog.countForceShown > 0 )) {
                // Also needs fewer than 3 counted ad events today and no rating yet; an ad that is
                // not ready is simply skipped.
                if (AdManager.getTodayShownCount(dialog) < 3 && dialog.prefs.getLong("ratingCount", 0) < 1) {
                    if (AdManager.isLoaded() && AdManager.getTodayShownCount(dialog) < 3) {
                        AdManager.showAd();
                        // Per-dialog and total counters rise in preferences and fields right after
                        // showAd.
                        dialog.editor = dialog.prefs.edit();
                        dialog.editor.putLong("adshowncount2", dialog.prefs.getLong("adshowncount2", 0) + 1);
                        dialog.editor.putLong("Totaladshowncount2", dialog.prefs.getLong("Totaladshowncount2", 0) + 1);
                        dialog.editor.apply();
                        dialog.adShownCount2++;
                        dialog.totalAdShownCount2++;
                    }
                }
            }
            dialog.finish();
        }
    }

    class CloseButtonListener implements View.OnClickListener {
        final dia_congo dialog;

        CloseButtonListener(dia_congo dialog) {
            this.dialog = dialog;
        }
        /**
         * Only closes; this button is visible only when a rating prompt is forced.
         */
        public void onClick(View v) {
            dialog.finish();
        }
    }
    @Override
    protected void onDestroy() {
        // Releases the ad held by the shared AdManager, which matters only when its type is
        // facebook.
        AdManager.destroy();
        super.onDestroy();
    }
}
