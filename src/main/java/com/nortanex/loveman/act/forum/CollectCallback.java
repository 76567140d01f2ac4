/*
 * Handles the result of the collect request for the post detail screen. Success marks the activity
 * as liked, swaps the right-hand icon and shows a toast, while failure only hides loading and
 * shows the server message.
 */
package com.nortanex.loveman.act.forum;

import com.nortanex.loveman.R;
import com.nortanex.loveman.json.NetworkListener;

import net.tsz.afinal.exception.HttpException;

class CollectCallback implements NetworkListener {

    final ForumPostDetailActivity activity;

    CollectCallback(ForumPostDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        // The result is cast straight to String, so a non-String result would throw
        // ClassCastException before any UI is touched.
        onCollectSuccess((String) result);
    }

    public void onCollectSuccess(String response) {
        activity.liked = true;
        activity.hideLoading();
        activity.setRightIcon(R.drawable.icon_forum_post_prisedto);
        activity.showToast("收藏成功");
    }

    @Override
    public void onFailed(int errCode, HttpException httpException, String msg) {
        activity.hideLoading();
        activity.showToast(msg);
    }

}
