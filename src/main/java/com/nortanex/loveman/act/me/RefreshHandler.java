/*
 * Runs updateCacheSize on the Me screen for each message, such as the one ClearCacheTask sends
 * after clearing caches; the message content is ignored.
 */
package com.nortanex.loveman.act.me;

import android.os.Handler;
import android.os.Message;

class RefreshHandler extends Handler {
    final MeFragment fragment;

    RefreshHandler(MeFragment meFragment) {
        this.fragment = meFragment;
    }

    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        this.fragment.updateCacheSize();
    }
}
