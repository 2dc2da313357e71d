/*
 * Launches AppListActivity and checks there is one row per app_list entry. It then taps the first
 * row and checks that the started intent targets that entry's store details URL.
 */
package com.hd.Makkah.wallpaper.allah.meccawallpaper.nicewallpaper;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppListActivityTest {
    @Test
    public void listsPublisherAppsAndOpensTappedStorePage() {
        AppListActivity list = Robolectric.buildActivity(AppListActivity.class).setup().get();
        String[] apps = list.getResources().getStringArray(R.array.app_list);
        ListView view = list.getListView();
        assertEquals(apps.length, view.getAdapter().getCount());
        // Row 0 and apps[0] both assume app_list is not empty.
        shadowOf(view).performItemClick(0);
        assertEquals("http://play.google.com/store/apps/details?id=" + apps[0],
                shadowOf(list).getNextStartedActivity().getDataString());
    }
}
