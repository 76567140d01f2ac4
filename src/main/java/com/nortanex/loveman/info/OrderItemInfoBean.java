/*
 * Serializable node holding its own itemAttrInfoId and itemAttrvalV pair plus a list of
 * OrderInfoBean pairs with the same two fields.
 */
package com.nortanex.loveman.info;

import java.io.Serializable;
import java.util.List;

public class OrderItemInfoBean implements Serializable {

	private static final long serialVersionUID = -186623782051516786L;
	private List<OrderInfoBean> dataList;
	private int itemAttrInfoId;
	private String itemAttrvalV;

	/**
	 * Returns the stored list itself, null until setDataList runs; edits through it change this
	 * object.
	 */
	public List<OrderInfoBean> getDataList() {
		return dataList;
	}

	public int getItemAttrInfoId() {
		return itemAttrInfoId;
	}

	public String getItemAttrvalV() {
		return itemAttrvalV;
	}

	public void setDataList(List<OrderInfoBean> dataList) {
		this.dataList = dataList;
	}

	public void setItemAttrInfoId(int itemAttrInfoId) {
		this.itemAttrInfoId = itemAttrInfoId;
	}

	public void setItemAttrvalV(String itemAttrvalV) {
		this.itemAttrvalV = itemAttrvalV;
	}

}
