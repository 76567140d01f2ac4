/*
 * Click listener that cancels a reply in progress by emptying the comment input and restoring the
 * default hint.
 */
package com.nortanex.loveman.act.forum;

import android.view.View;

import com.nortanex.loveman.R;

class ReplyClearListener implements View.OnClickListener {

    final ForumPostDetailActivity activity;

    ReplyClearListener(ForumPostDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.commentInput.setText("");
        activity.commentInput.setHint(R.string.cur_user_item_write_note);
        // With userInfo null, SendReplyClickListener sends no replyer id on the next submit.
        activity.userInfo = null;
    }

}
