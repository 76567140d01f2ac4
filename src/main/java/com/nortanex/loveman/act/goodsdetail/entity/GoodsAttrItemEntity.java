/*
 * One attribute value with its id, plus an int parentIndex. parentIndex is the only field with a
 * setter, so it is the one value that can be assigned after the object exists.
 */
package com.nortanex.loveman.act.goodsdetail.entity;

public class GoodsAttrItemEntity {
	private String itemAttrInfoId;
	private String itemAttrvalV;
	private int parentIndex;

	public String getItemAttrInfoId() {
		return itemAttrInfoId;
	}

	public String getItemAttrvalV() {
		return itemAttrvalV;
	}

	public int getParentIndex() {
		return parentIndex;
	}

	public void setParentIndex(int parentIndex) {
		this.parentIndex = parentIndex;
	}
}
