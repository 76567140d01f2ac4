/*
 * One page of system notifications, plus a hasNext marker for further pages.
 */
package com.nortanex.loveman.act.notice.entity;

public class SystemResultEntity {
	private SystemInfoItemEntity[] dataList;
	private int hasNext;

	public SystemInfoItemEntity[] getDataList() {
		return dataList;
	}

	public int getHasNext() {
		return hasNext;
	}

}
