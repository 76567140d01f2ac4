/*
 * A list of GoodsDetailItemEntity rows plus hasNext, which is kept as an int rather than a
 * boolean. Both fields are settable.
 */
package com.nortanex.loveman.act.goodsdetail.entity;

public class GoodsDetailPicsDataEntity {
	private GoodsDetailItemEntity[] dataList;
	private int hasNext;

	public GoodsDetailItemEntity[] getDataList() {
		return dataList;
	}

	public int getHasNext() {
		return hasNext;
	}

	public void setDataList(GoodsDetailItemEntity[] dataList) {
		this.dataList = dataList;
	}

	public void setHasNext(int hasNext) {
		this.hasNext = hasNext;
	}
}
