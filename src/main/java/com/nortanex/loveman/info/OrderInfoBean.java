/*
 * Serializable pair of an int attribute-info id and a String value named itemAttrvalV, with plain
 * getters and setters.
 */
package com.nortanex.loveman.info;

import java.io.Serializable;

public class OrderInfoBean implements Serializable {

	private static final long serialVersionUID = 1160307843479093156L;
	private int itemAttrInfoId;
	private String itemAttrvalV;

	public int getItemAttrInfoId() {
		return itemAttrInfoId;
	}

	public String getItemAttrvalV() {
		return itemAttrvalV;
	}

	public void setItemAttrInfoId(int itemAttrInfoId) {
		this.itemAttrInfoId = itemAttrInfoId;
	}

	public void setItemAttrvalV(String itemAttrvalV) {
		this.itemAttrvalV = itemAttrvalV;
	}

}
