/*
 * One page of reply items, plus a hasNext marker for further pages.
 */
package com.nortanex.loveman.act.notice.entity;

public class ReplyResultEntity {
	private ReplyItemEntity[] dataList;
	private int hasNext;

	public ReplyItemEntity[] getDataList() {
		return dataList;
	}

	public int getHasNext() {
		return hasNext;
	}

}
