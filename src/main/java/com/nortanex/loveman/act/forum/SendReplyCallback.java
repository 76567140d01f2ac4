/*
 * Handles the server reply to a submitted comment. On success it builds a comment entity locally
 * from the current session user, the chosen reply target and the input text. It appends that
 * entity to the activity's list and refreshes the adapter, then resets the input, reply target and
 * keyboard. On failure it only hides loading and shows the message.
 */
package com.nortanex.loveman.act.forum;

import com.nortanex.loveman.R;
import com.nortanex.loveman.act.forum.entity.ForumnCommentItemEntity;
import com.nortanex.loveman.json.NetworkListener;
import com.nortanex.loveman.util.UserSession;

import net.tsz.afinal.exception.HttpException;

class SendReplyCallback implements NetworkListener {

    final SendReplyClickListener sender;

    SendReplyCallback(SendReplyClickListener sender) {
        this.sender = sender;
    }

    @Override
    public void onSuccess(Object object) {
        onReplySuccess((String) object);
    }

    public void onReplySuccess(String str) {
        sender.activity.hideLoading();
        sender.activity.showToast("回复成功");
        // The new comment is added locally instead of refetching the list, so it appears at the
        // end of the current list.
        ForumnCommentItemEntity commentEntity = new ForumnCommentItemEntity();
        commentEntity.setCommentUserInfo(UserSession.getUserInfo());
        commentEntity.setReplyUserInfo(sender.activity.userInfo);
        // The input text is read here before it is cleared below, so this step must stay ahead of
        // the setText call.
        commentEntity.setContent(sender.activity.commentInput.getText().toString());
        commentEntity.setCreatedTime(System.currentTimeMillis());
        // The response string returned by the server is used as the new comment's id.
        commentEntity.setId(str);
        commentEntity.setStauts(0);
        // Adding to comments before notifyDataSetChanged is required for the adapter to show the
        // new row.
        sender.activity.comments.add(commentEntity);
        sender.activity.detailAdapter.notifyDataSetChanged();
        sender.activity.commentInput.setText("");
        sender.activity.commentInput.setHint(R.string.cur_user_item_write_note);
        // Cleared only after the entity has taken replyUserInfo from it.
        sender.activity.userInfo = null;
        sender.activity.hideSoftKeyboard();
    }

    @Override
    public void onFailed(int errCode, HttpException httpException, String msg) {
        sender.activity.hideLoading();
        sender.activity.showToast(msg);
    }

}
