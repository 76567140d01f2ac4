/*
 * One page of logistics notices, plus a hasNext marker that NoticeTransportActivity checks against
 * 0.
 */
package com.nortanex.loveman.act.notice.entity;

public class TransportResultEntity {
	private TransportItemEntity[] dataList;
	private int hasNext;

	public TransportItemEntity[] getDataList() {
		return dataList;
	}

	public int getHasNext() {
		return hasNext;
	}

}
