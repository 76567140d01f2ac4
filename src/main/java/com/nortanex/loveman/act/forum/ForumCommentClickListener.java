/*
 * Handles taps on a comment's reply button. It reads the row index stored in the button's tag,
 * fetches that comment from the adapter and passes the commenter's user info to the adapter's
 * OnCommentUserClickListener, if one is set.
 */
package com.nortanex.loveman.act.forum;

import android.view.View;

import com.nortanex.loveman.act.forum.entity.ForumnCommentItemEntity;

/**
 * 评论列表点击事件监听器
 *
 */
class ForumCommentClickListener implements View.OnClickListener {
    final ForumCommentAdapter adapter;

    ForumCommentClickListener(ForumCommentAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // ForumCommentAdapter.getView writes this Integer tag on every bind, before the button can
        // be tapped.
        Integer i = (Integer) view.getTag();
        ForumnCommentItemEntity entity = adapter.getCommentAt(i);
        if (this.adapter.commentUserListener != null) {
            this.adapter.commentUserListener.onUserClick(entity.getCommentUserInfo());
        }
    }
}
