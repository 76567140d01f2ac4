/*
 * Handles the reply to a feedback submission. On success it hides the loading indicator, shows a
 * success toast and closes FeedbackActivity. On failure it hides the indicator and shows the
 * server's error text, leaving the screen open for another try.
 */
package com.nortanex.loveman.act.me;

import com.nortanex.loveman.json.NetworkListener;

import net.tsz.afinal.exception.HttpException;

class FeedbackCallback implements NetworkListener {
    final FeedbackActivity feedbackActivity;

    FeedbackCallback(FeedbackActivity feedbackActivity) {
        this.feedbackActivity = feedbackActivity;
    }

    public void onFeedbackSubmitted(String rtn) {
        this.feedbackActivity.hideLoading();
        this.feedbackActivity.showToast("意见反馈成功");
        this.feedbackActivity.finish();
    }

    public void onFailed(int errno, HttpException e, String err) {
        this.feedbackActivity.hideLoading();
        this.feedbackActivity.showToast(err);
    }

    @Override
    public void onSuccess(Object o) {
        onFeedbackSubmitted((String) o);
    }
}
