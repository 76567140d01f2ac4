/*
 * Serializable SKU entry pairing an int amount and int SKU id with a String of attribute ids and a
 * String price, each with a plain getter and setter.
 */
package com.nortanex.loveman.info;

import java.io.Serializable;

public class SkuInfoBean implements Serializable {

	private static final long serialVersionUID = 2066832588631632814L;
	private int amount;
	/**
	 * One string as given; this class does not split or parse the ids it holds.
	 */
	private String attrIds;
	private String price;
	private int productSkuInfoId;

	public int getAmount() {
		return amount;
	}

	public String getAttrIds() {
		return attrIds;
	}

	public String getPrice() {
		return price;
	}

	public int getProductSkuInfoId() {
		return productSkuInfoId;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public void setAttrIds(String attrIds) {
		this.attrIds = attrIds;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setProductSkuInfoId(int productSkuInfoId) {
		this.productSkuInfoId = productSkuInfoId;
	}

}
