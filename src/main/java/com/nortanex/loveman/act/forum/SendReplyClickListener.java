/*
 * Click handler for the send button. Users who are not standard users are sent to the login screen
 * and nothing is submitted. Otherwise non-empty input is wrapped in a comment submit request for
 * the current post and sent, with SendReplyCallback handling the answer.
 */
package com.nortanex.loveman.act.forum;

import android.content.Intent;
import android.view.View;

import com.nortanex.loveman.act.login.LoginRegActivity;
import com.nortanex.loveman.util.FormatUtils;
import com.nortanex.loveman.util.UserSession;

class SendReplyClickListener implements View.OnClickListener {

    final ForumPostDetailActivity activity;

    SendReplyClickListener(ForumPostDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        if (!UserSession.isStandardUser()) {
            Intent intent = new Intent(activity, LoginRegActivity.class);
            activity.startActivity(intent);
        } else {
            String content = activity.commentInput.getText().toString();
            // Empty input stops here with a toast, and no request or loading indicator is started.
            if (FormatUtils.isEmpty(content)) {
                activity.showToast("请输入回复内容");
            } else {
                ForumCommentSubmitRequest submitRequest = new ForumCommentSubmitRequest();
                submitRequest.setPostId(activity.postEntity.getId());
                submitRequest.setCommenterId(UserSession.getUserInfoId());
                submitRequest.setContent(content);
                // A replyer id is attached only when a target is chosen and it is not the current
                // user. Example: user A replying to B sends B's id, while A replying to A sends
                // none.
                if ((activity.userInfo != null) && !UserSession.getUserInfoId().equals(activity.userInfo.getUserInfoId())) {
                    submitRequest.setReplyerId(activity.userInfo.getUserInfoId());
                }
                // The callback keeps this listener, reaching the activity through it.
                submitRequest.setNetworkListener(new SendReplyCallback(this));
                // Loading is shown before sending, and both callback paths hide it again.
                activity.showLoading();
                submitRequest.getDataFromServer();
            }
        }
    }
}
