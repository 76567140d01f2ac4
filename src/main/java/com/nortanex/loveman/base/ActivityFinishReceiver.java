/*
 * Closes the owning BaseActivity on a FINISH_ALL broadcast and clears its isActive flag when the
 * screen turns off.
 */
package com.nortanex.loveman.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ActivityFinishReceiver extends BroadcastReceiver {
    final BaseActivity activity;

    ActivityFinishReceiver(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action.equals(BaseActivity.FINISH_ALL)) {
            activity.finish();
        } else if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
            // Clearing the flag makes BaseActivity.onResume open the gesture password screen next
            // time, if a password was saved.
            activity.isActive = false;
        }
    }
}
