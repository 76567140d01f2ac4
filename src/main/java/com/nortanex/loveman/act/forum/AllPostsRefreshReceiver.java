/*
 * Reloads the all-posts list from scratch on a "REFRESH_LIST" broadcast, through the same
 * refreshing-flag path as pull-to-refresh.
 */
package com.nortanex.loveman.act.forum;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 帖子列表刷新广播接收器
 *
 */
class AllPostsRefreshReceiver extends BroadcastReceiver {
    final ForumAllPostsFragment fragment;

    AllPostsRefreshReceiver(ForumAllPostsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String str = intent.getAction();
        // While rootView is null nothing is loaded, and the broadcast is not kept for later.
        if (str.equals("REFRESH_LIST") && this.fragment.rootView != null) {
            this.fragment.refreshing = true;
            this.fragment.loadPosts();
        }
    }
}
