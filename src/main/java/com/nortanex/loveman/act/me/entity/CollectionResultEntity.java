/*
 * Holds one page of collected items from the server, plus an int hasNext flag.
 */
package com.nortanex.loveman.act.me.entity;

import com.nortanex.loveman.info.CollectInfoBean;

public class CollectionResultEntity {
	private CollectInfoBean[] dataList;
	private int hasNext;

	public CollectInfoBean[] getDataList() {
		return dataList;
	}

	public int getHasNext() {
		return hasNext;
	}
}
