/*
 * Wraps an array of CommonDicItemEntity name and value pairs, exposed read-only.
 */
package com.nortanex.loveman.act.goodsdetail.entity;

public class GoodsServiceInfo {
	private CommonDicItemEntity[] dataList;

	public GoodsServiceInfo() {
		super();
	}

	public CommonDicItemEntity[] getDataList() {
		return dataList;
	}

}
