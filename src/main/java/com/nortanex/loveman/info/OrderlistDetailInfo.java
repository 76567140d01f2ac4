/*
 * Serializable summary of an ordered item with an int num, a title, a SKU combination name and an
 * int total price, read and written through plain accessors.
 */
package com.nortanex.loveman.info;

import java.io.Serializable;

public class OrderlistDetailInfo implements Serializable {

	private static final long serialVersionUID = 419477121034246203L;
	private int num;
	private String productBaseTitle;
	private String skuCombineName;
	/**
	 * Int total stored as set; no relation to num is enforced here.
	 */
	private int totalPrice;

	public int getNum() {
		return num;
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
