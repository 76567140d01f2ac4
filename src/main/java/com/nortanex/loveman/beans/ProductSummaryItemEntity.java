/*
 * Compact product record, nested in ProductBaseInfo and RandomProductInfo, that holds ids, price
 * and counts as int and the title, URL and recommendation reason as String.
 */
package com.nortanex.loveman.beans;

public class ProductSummaryItemEntity {
	private int productBaseId;

	private String productBaseInfoUrl;

	private String productBaseTitle;

	private String productRecommendReason;

	/**
	 * An int here, whereas ProductInfoItemEntity stores this value as a String and its prices as
	 * long.
	 */
	private int productSaledAmount;

	private int productTotalNum;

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

}
