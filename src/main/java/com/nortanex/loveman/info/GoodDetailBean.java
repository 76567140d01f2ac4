/*
 * Serializable product-detail record with int market and real prices, an int base id, sold amount
 * and supply id, and strings for info URL, title and recommendation reason; accessors only store
 * and return the fields.
 */
package com.nortanex.loveman.info;

import java.io.Serializable;

public class GoodDetailBean implements Serializable {

	private static final long serialVersionUID = 2828051924957020807L;

	/**
	 * Held separately from realPrice; nothing here compares the two or derives one from the other.
	 */
	private int marketPrice;
	private int productBaseId;
	/**
	 * Strings stay null until their setters are called.
	 */
	private String productBaseInfoUrl;
	private String productBaseTitle;
	private String productRecommendReason;
	/**
	 * Int count with no bounds check; it reads 0 when never set.
	 */
	private int productSaledAmount;
	private int realPrice;
	/**
	 * Int id that defaults to 0, which a caller cannot tell apart from an explicit 0.
	 */
	private int supplyInfoId;

	public int getMarketPrice() {
		return marketPrice;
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

	public String getProductRecommendReason() {
		return productRecommendReason;
	}

	public int getProductSaledAmount() {
		return productSaledAmount;
	}

	public int getRealPrice() {
		return realPrice;
	}

	public int getSupplyInfoId() {
		return supplyInfoId;
	}

	public void setMarketPrice(int marketPrice) {
		this.marketPrice = marketPrice;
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

	public void setProductRecommendReason(String productRecommendReason) {
		this.productRecommendReason = productRecommendReason;
	}

	public void setProductSaledAmount(int productSaledAmount) {
		this.productSaledAmount = productSaledAmount;
	}

	public void setRealPrice(int realPrice) {
		this.realPrice = realPrice;
	}

	public void setSupplyInfoId(int supplyInfoId) {
		this.supplyInfoId = supplyInfoId;
	}

}
