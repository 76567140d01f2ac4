/*
 * Handles the final submit reply in the publish chain of ForumPostPublishActivity. On success it
 * hides loading, confirms with a toast, sets RESULT_OK for the caller and closes the screen. On
 * failure it shows the server's message and leaves the screen open with its input.
 */
package com.nortanex.loveman.act.forum;

import com.nortanex.loveman.json.NetworkListener;

import net.tsz.afinal.exception.HttpException;

/**
 * 发布帖子的 网络监听
 *
 */
class PostPublishListener implements NetworkListener {
    final ForumPostPublishActivity activity;

    PostPublishListener(ForumPostPublishActivity activity) {
        this.activity = activity;
    }

    public void handlePublishSuccess(String data) {
        activity.hideLoading();
        activity.showToast("发布成功");
        // The result is set before finish so that the caller's onActivityResult receives
        // RESULT_OK.
        activity.setResult(ForumPostPublishActivity.RESULT_OK);
        activity.finish();
    }

    @Override
    public void onSuccess(Object data) {
        // 发布成功
        handlePublishSuccess((String) data);
    }

    @Override
    public void onFailed(int resultCode, HttpException exception,
                         String strinfo) {
        activity.hideLoading();
        activity.showToast(strinfo);
    }
}
