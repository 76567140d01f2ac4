/*
 * Serializable product record with int market price, base id, sold amount and real price, a string
 * info URL and an int recommendation reason field, each with a plain getter and setter.
 */
package com.nortanex.loveman.info;

import java.io.Serializable;

public class GoodLikeBean implements Serializable {

	private static final long serialVersionUID = 6190950752566707725L;
	private int marketPrice;
	private int productBaseId;
	private String productBaseInfoUrl;
	/**
	 * Typed int here, while GoodBean and GoodDetailBean hold a field of the same name as a String,
	 * so it cannot be assigned between them without conversion.
	 */
	private int productRecommendReason;
	private int productSaledAmount;
	private int realPrice;

	public int getMarketPrice() {
		return marketPrice;
	}

	public int getProductBaseId() {
		return productBaseId;
	}

	public String getProductBaseInfoUrl() {
		return productBaseInfoUrl;
	}

	public int getProductRecommendReason() {
		return productRecommendReason;
	}

	public int getProductSaledAmount() {
		return productSaledAmount;
	}

	public int getRealPrice() {
		return realPrice;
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

	public void setProductRecommendReason(int productRecommendReason) {
		this.productRecommendReason = productRecommendReason;
	}

	public void setProductSaledAmount(int productSaledAmount) {
		this.productSaledAmount = productSaledAmount;
	}

	public void setRealPrice(int realPrice) {
		this.realPrice = realPrice;
	}

}
