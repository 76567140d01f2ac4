package com.nortanex.easeim.ui.net.entity;

import java.io.Serializable;

/**
 * 好友实体类
 *
 */
public class UserFriendInfo implements Serializable{
    /**
     * A fixed serialVersionUID keeps stored instances readable after compatible field changes.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 好友标识
     */
    private String userId;
    /**
     * 用户标识
     */
    private String friendId;
    /**
     * 好友昵称
     */
    private String nickName;
    /**
     * 好友小头像
     */
    private String headSmallUrl;
    /**
     * 好友状态
     */
    private int state;
    /**
     * 好友性别
     */
    private Integer userSex;
    /**
     * 创建时间
     */
    private String createDate;
    /**
     * 修改时间
     */
    private String updateDate;

    /**
     * @return the 创建时间
     */
    public String getCreateDate() {
        return createDate;
    }

    /**
     * @return the 用户标识
     */
    public String getFriendId() {
        return friendId;
    }

    /**
     * @return the 好友小头像
     */
    public String getHeadSmallUrl() {
        return headSmallUrl;
    }

    /**
     * @return the 好友昵称
     */
    public String getNickName() {
        return nickName;
    }

    /**
     * @return the 好友状态
     */
    public Integer getState() {
        // state is a primitive int, so this never returns null. An unset state reads as 0.
        return state;
    }

    /**
     * @return the 修改时间
     */
    public String getUpdateDate() {
        return updateDate;
    }

    /**
     * @return the 好友标识
     */
    public String getUserId() {
        return userId;
    }

    /**
     * @return the 好友性别
     */
    public Integer getUserSex() {
        // Unlike state, userSex is an Integer and may be null.
        return userSex;
    }

    /**
     * @param createDate the 创建时间 to set
     */
    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    /**
     * @param friendId the 用户标识 to set
     */
    public void setFriendId(String friendId) {
        this.friendId = friendId;
    }

    /**
     * @param headSmallUrl the 好友小头像 to set
     */
    public void setHeadSmallUrl(String headSmallUrl) {
        this.headSmallUrl = headSmallUrl;
    }

    /**
     * @param nickName the 好友昵称 to set
     */
    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    /**
     * @param state the 好友状态 to set
     */
    public void setState(Integer state) {
        // Unboxing a null argument throws NullPointerException, because the field is a primitive
        // int.
        this.state = state;
    }

    /**
     * @param updateDate the 修改时间 to set
     */
    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    /**
     * @param userId the 好友标识 to set
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * @param userSex the 好友性别 to set
     */
    public void setUserSex(Integer userSex) {
        this.userSex = userSex;
    }

}
