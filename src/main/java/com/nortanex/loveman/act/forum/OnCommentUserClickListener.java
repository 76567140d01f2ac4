/*
 * Receives a comment's commenter info, which may be null, when that comment's reply button is
 * tapped.
 */
package com.nortanex.loveman.act.forum;

import com.nortanex.loveman.beans.UserInfoEntity;

/**
 * 用户点击事件监听接口
 *
 */
public abstract interface OnCommentUserClickListener {
    public abstract void onUserClick(UserInfoEntity userInfo);
}
