/*
 * Data holder for one comment. It is filled either from server data or locally by
 * SendReplyCallback after a successful send. It holds the commenter, an optional reply target, the
 * text, the creation time, the id, photos and a status value.
 */
package com.nortanex.loveman.act.forum.entity;

import com.nortanex.loveman.beans.UserInfoEntity;

public class ForumnCommentItemEntity {

    private UserInfoEntity commentUserInfo;
    private String content;
    private long createdTime;
    private String id;
    private String pics;
    /**
     * Null when the comment is not a reply, for example when SendReplyCallback copies a null
     * activity.userInfo.
     */
    private UserInfoEntity replyUserInfo;
    /**
     * SendReplyCallback sets this to 0 for comments it creates locally.
     */
    private int stauts;

    public UserInfoEntity getCommentUserInfo() {
        return commentUserInfo;
    }

    public String getContent() {
        return content;
    }

    /**
     * getCreateTime and getCreatedTime both return createdTime.
     */
    public long getCreateTime() {
        return createdTime;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public String getId() {
        return id;
    }

    public String getPics() {
        return pics;
    }

    public UserInfoEntity getReplyUserInfo() {
        return replyUserInfo;
    }

    /**
     * Boxes the int field into an Integer, so the result is never null.
     */
    public Integer getStauts() {
        return stauts;
    }

    public void setCommentUserInfo(UserInfoEntity commentUserInfo) {
        this.commentUserInfo = commentUserInfo;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPics(String pics) {
        this.pics = pics;
    }

    public void setReplyUserInfo(UserInfoEntity replyUserInfo) {
        this.replyUserInfo = replyUserInfo;
    }

    public void setStauts(int stauts) {
        this.stauts = stauts;
    }
}
