/*
 * Wraps the array of friend requests returned for one page of the list.
 */
package com.nortanex.easeim.domain;

/**
 * 好友申请列表结果
 */
public class ApplyResultEntity {
	private ApplyFriendEntity[] dataList;

	public ApplyFriendEntity[] getDataList() {
		return dataList;
	}
}
