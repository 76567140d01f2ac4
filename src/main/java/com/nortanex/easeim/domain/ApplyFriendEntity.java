/*
 * Holds one friend request; every field except state is read-only here, so state is the only value
 * callers can update after it is filled.
 */
package com.nortanex.easeim.domain;

/**
 * 好友申请实体, state: 0待处理, 1已同意, 2已拒绝
 */
public class ApplyFriendEntity {
	private String applyId;
	private String userId;
	private String nickName;
	private String headSmallUrl;
	private int state;

	public String getApplyId() {
		return applyId;
	}

	public String getUserId() {
		return userId;
	}

	public String getNickName() {
		return nickName;
	}

	public String getHeadSmallUrl() {
		return headSmallUrl;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}
}
