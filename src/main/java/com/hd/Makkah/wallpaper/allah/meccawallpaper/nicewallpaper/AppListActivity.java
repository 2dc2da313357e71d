/*
 * Shows the app_list string array as a plain list. Tapping a row opens the Play Store details page
 * for the package id in that row. If no activity can handle that view intent, the screen closes
 * instead.
 */
package com.hd.Makkah.wallpaper.allah.meccawallpaper.nicewallpaper;

import android.app.ListActivity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

public class AppListActivity extends ListActivity {

    /**
     * Filled in onCreate and indexed by list position in onListItemClick, so its order must match
     * the adapter's rows.
     */
    String[] appIds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appIds = getResources().getStringArray(R.array.app_list);
        setListAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, appIds));
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appIds[position]));
        // NO_HISTORY keeps the store page out of the back stack once the user leaves it;
        // NEW_DOCUMENT together with MULTIPLE_TASK opens it in a task of its own.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // default procedure
            finish();
        }
    }
}
