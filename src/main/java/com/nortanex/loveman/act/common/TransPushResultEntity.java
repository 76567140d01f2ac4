/*
 * Wraps the array of push items returned by GetTransMessageRequest.
 */
package com.nortanex.loveman.act.common;

public class TransPushResultEntity {

	private TransPushItemEntity[] dataList;

	public TransPushItemEntity[] getDataList() {
		return dataList;
	}
	
}
