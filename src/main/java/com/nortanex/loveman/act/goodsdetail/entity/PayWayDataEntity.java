/*
 * Response wrapper that holds an array of pay item entries, read through its getter.
 */
package com.nortanex.loveman.act.goodsdetail.entity;

public class PayWayDataEntity {

	private PayItemEntity[] dataList;

	public PayItemEntity[] getDataList() {
		return this.dataList;
	}
}
