/*
 * Holds an array of friend records, read through getDataList.
 */
package com.nortanex.easeim.ui.net.entity;

/**
 * 好友集合实体类
 *
 */
public class FriendsResultEntity {
    /**
     * 好友集合
     */
    private UserFriendInfo[] dataList;

    public UserFriendInfo[] getDataList() {
        return dataList;
    }

}
