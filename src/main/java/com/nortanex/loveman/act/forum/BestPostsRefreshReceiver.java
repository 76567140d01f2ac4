/*
 * Reloads the best-posts list from scratch on a "REFRESH_LIST" broadcast, using the same
 * refreshing-flag path as BestPostsPtrHandler.
 */
package com.nortanex.loveman.act.forum;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 刷新Receiver
 *
 */
class BestPostsRefreshReceiver extends BroadcastReceiver {
    final ForumBestPostsFragment fragment;

    BestPostsRefreshReceiver(ForumBestPostsFragment forumBestPostsFragment) {
        this.fragment = forumBestPostsFragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String str = intent.getAction();
        // While rootView is null the broadcast is dropped, and no reload is queued for later.
        if (str.equals("REFRESH_LIST") && this.fragment.rootView != null) {
            this.fragment.refreshing = true;
            this.fragment.loadPosts();
        }
    }
}
