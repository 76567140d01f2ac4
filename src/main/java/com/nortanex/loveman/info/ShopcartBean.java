/*
 * Serializable shopping-cart row: int num, product base id, SKU id, supply id, cart-entry id and
 * state, strings for info URL, title, SKU combination name and real price, and a selection flag;
 * accessors only store and return fields.
 */
package com.nortanex.loveman.info;

import java.io.Serializable;

public class ShopcartBean implements Serializable {

	private static final long serialVersionUID = -7658560307492229179L;
	/**
	 * Int count with no lower bound enforced; setNum accepts 0 or negative values as given.
	 */
	private int num;

	private int productBaseId;

	private String productBaseInfoUrl;

	private String productBaseTitle;

	private int productSkuInfoId;

	/**
	 * Price kept as a String, unlike the int realPrice of GoodBean, so totals need parsing before
	 * arithmetic.
	 */
	private String realPrice;

	/**
	 * Selection flag, false by default, read through getSel; it lives only in this object and is
	 * not tied to any other field.
	 */
	private boolean sel;

	private String skuCombineName;

	private int state;

	private int supplyInfoId;

	/**
	 * Int id that reads 0 until set.
	 */
	private int userShoppingCartId;

	public int getNum() {
		return num;
	}

	public int getProductBaseId() {
		return productBaseId;
	}

	public String getProductBaseInfoUrl() {
		return productBaseInfoUrl;
	}

	public String getProductBaseTitle() {
		return productBaseTitle;
	}

	public int getProductSkuInfoId() {
		return productSkuInfoId;
	}

	public String getRealPrice() {
		return realPrice;
	}

	public boolean getSel() {
		return sel;
	}

	public String getSkuCombineName() {
		return skuCombineName;
	}

	public int getState() {
		return state;
	}

	public int getSupplyInfoId() {
		return supplyInfoId;
	}

	public int getUserShoppingCartId() {
		return userShoppingCartId;
	}

	public void setNum(int num) {
		this.num = num;
	}

	public void setProductBaseId(int productBaseId) {
		this.productBaseId = productBaseId;
	}

	public void setProductBaseInfoUrl(String productBaseInfoUrl) {
		this.productBaseInfoUrl = productBaseInfoUrl;
	}

	public void setProductBaseTitle(String productBaseTitle) {
		this.productBaseTitle = productBaseTitle;
	}

	public void setProductSkuInfoId(int productSkuInfoId) {
		this.productSkuInfoId = productSkuInfoId;
	}

	public void setRealPrice(String realPrice) {
		this.realPrice = realPrice;
	}

	public void setSel(boolean sel) {
		this.sel = sel;
	}

	public void setSkuCombineName(String skuCombineName) {
		this.skuCombineName = skuCombineName;
	}

	public void setState(int state) {
		this.state = state;
	}

	public void setSupplyInfoId(int supplyInfoId) {
		this.supplyInfoId = supplyInfoId;
	}

	public void setUserShoppingCartId(int userShoppingCartId) {
		this.userShoppingCartId = userShoppingCartId;
	}
}
