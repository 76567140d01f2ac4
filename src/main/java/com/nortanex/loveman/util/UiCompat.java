/*
 * Static wrappers around framework calls introduced at API level 11, covering audio genre URIs,
 * action bar tabs, menu item action settings, list fast scrolling and key modifier checks.
 */
package com.nortanex.loveman.util;

import android.annotation.TargetApi;
import android.app.ActionBar;
import android.app.Activity;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

@TargetApi(11)
public class UiCompat {

    public static Uri getAudioGenresUri(int audioId) {
        // Builds the genres URI for a single audio item on the external volume.
        return MediaStore.Audio.Genres.getContentUriForAudioId("external", audioId);
    }

    public static void selectTab(Activity activity, int tabId) {
        ActionBar bar = activity.getActionBar();
        // Requires the activity to have an action bar, as the result of getActionBar() is used
        // without a null check; an index at or past the tab count is ignored.
        if (tabId < bar.getTabCount()) {
            bar.selectTab(bar.getTabAt(tabId));
        }
    }

    public static void setShowAsAction(MenuItem item, int actionEnum) {
        item.setShowAsAction(actionEnum);
    }

    public static void setActionView(MenuItem item, View view) {
        item.setActionView(view);
    }

    public static void enableFastScroll(ListView listview) {
        listview.setFastScrollAlwaysVisible(true);
    }

    public static boolean isNoModifierKey(KeyEvent evt) {
        return evt.hasNoModifiers();
    }

    public static boolean hasModifiers(KeyEvent evt, int modifiers) {
        return evt.hasModifiers(modifiers);
    }
}
