/*
 * Runs when a user in the comment list is tapped. It makes that user the reply target, relabels
 * the input and focuses it for typing.
 */
package com.nortanex.loveman.act.forum;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.nortanex.loveman.beans.UserInfoEntity;

class ReplyTargetSelectedHandler implements OnCommentUserClickListener {

    final ForumPostDetailActivity activity;

    ReplyTargetSelectedHandler(ForumPostDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUserClick(UserInfoEntity userinfoEntity) {
        // Stored on the activity so the send step can add the replyer id and the success callback
        // can record the reply user.
        activity.userInfo = userinfoEntity;

        activity.commentInput.setHint("回复" + userinfoEntity.getNickname());
        activity.commentInput.setText("");

        // Focusability is enabled before requestFocus, since Android does not give focus to a view
        // that is not focusable.
        activity.commentInput.setFocusable(true);
        activity.commentInput.setFocusableInTouchMode(true);
        activity.commentInput.requestFocus();

        // 弹出系统输入法 可以输入文字
        InputMethodManager imm = (InputMethodManager) activity.commentInput.getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(activity.commentInput, 0);

        // Posts an empty message with what 0 to the activity's handler, 500 ms after the direct
        // keyboard request above.
        activity.handler.sendEmptyMessageDelayed(0, 500);
    }

}
