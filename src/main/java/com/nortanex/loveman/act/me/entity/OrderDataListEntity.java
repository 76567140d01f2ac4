/*
 * Holds one page of order list items and an int hasNext flag, as parsed from the server.
 */
package com.nortanex.loveman.act.me.entity;

import com.nortanex.loveman.info.OrderlistInfo;

public class OrderDataListEntity {
	private OrderlistInfo[] dataList;
	private int hasNext;

	public OrderlistInfo[] getDataList() {
		return dataList;
	}

	public int getHasNext() {
		return hasNext;
	}
}
