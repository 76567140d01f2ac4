/*
 * Finishes the owning BaseActivity when the go-shopping broadcast arrives, unless that activity
 * set isShouldBlock. BaseActivity keeps it registered from onCreate to onDestroy, so it acts even
 * while the activity is stopped.
 */
package com.nortanex.loveman.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.nortanex.loveman.MainActivity;

class ShoppingReceiver extends BroadcastReceiver {
    final BaseActivity activity;

    ShoppingReceiver(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action.equals(MainActivity.GO_SHOPPING_ACTION)
                && !activity.isShouldBlock) {
            activity.finish();
        }
    }
}
