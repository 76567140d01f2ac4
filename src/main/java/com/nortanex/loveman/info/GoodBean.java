/*
 * Serializable product record with an int base id, strings for info URL, title and recommendation
 * reason, int sold amount and total number, an int real price and an int supply id; accessors only
 * store and return fields.
 */
package com.nortanex.loveman.info;

import java.io.Serializable;

public class GoodBean implements Serializable {

	private static final long serialVersionUID = 3355345085274369437L;
	/**
	 * Int here, while CollectInfoBean keeps productBaseId as a String, so values from the two need
	 * conversion.
	 */
	private int productBaseId;

	private String productBaseInfoUrl;

	private String productBaseTitle;

	private String productRecommendReason;

	/**
	 * Unset int fields such as this one read as 0, and unset strings read as null.
	 */
	private int productSaledAmount;

	private int productTotalNum;

	/**
	 * Held as int, so it cannot carry a fractional part; ShopcartBean stores its realPrice as a
	 * String.
	 */
	private int realPrice;

	private int supplyInfoId;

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

	public int getProductTotalNum() {
		return productTotalNum;
	}

	public int getRealPrice() {
		return realPrice;
	}

	public int getSupplyInfoId() {
		return supplyInfoId;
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

	public void setProductTotalNum(int productTotalNum) {
		this.productTotalNum = productTotalNum;
	}

	public void setRealPrice(int realPrice) {
		this.realPrice = realPrice;
	}

	public void setSupplyInfoId(int supplyInfoId) {
		this.supplyInfoId = supplyInfoId;
	}

}
