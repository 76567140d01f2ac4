/*
 * Serializable order-line record with an int num, an int product id, strings for info URL, title
 * and SKU combination name, and an int total price, with getters and setters that only store and
 * return them.
 */
package com.nortanex.loveman.info;

import java.io.Serializable;

public class OrderDetailBean implements Serializable {

	private static final long serialVersionUID = -2554395978253392047L;
	private int num;
	private int productBaseInfoId;
	private String productBaseInfoUrl;
	private String productBaseTitle;
	private String skuCombineName;
	/**
	 * Stored as given; nothing here multiplies num by a unit price, so the caller must keep the
	 * two consistent.
	 */
	private int totalPrice;

	public int getNum() {
		return num;
	}

	public int getProductBaseInfoId() {
		return productBaseInfoId;
	}

	public String getProductBaseInfoUrl() {
		return productBaseInfoUrl;
	}

	public String getProductBaseTitle() {
		return productBaseTitle;
	}

	public String getSkuCombineName() {
		return skuCombineName;
	}

	public int getTotalPrice() {
		return totalPrice;
	}

	public void setNum(int num) {
		this.num = num;
	}

	public void setProductBaseInfoId(int productBaseInfoId) {
		this.productBaseInfoId = productBaseInfoId;
	}

	public void setProductBaseInfoUrl(String productBaseInfoUrl) {
		this.productBaseInfoUrl = productBaseInfoUrl;
	}

	public void setProductBaseTitle(String productBaseTitle) {
		this.productBaseTitle = productBaseTitle;
	}

	public void setSkuCombineName(String skuCombineName) {
		this.skuCombineName = skuCombineName;
	}

	public void setTotalPrice(int totalPrice) {
		this.totalPrice = totalPrice;
	}

}
