/*
 * Describes one product entry in a list, with prices and counts held as long, identifiers and text
 * as String, and an int state. Every field is read through a getter, and state is the only one
 * with a setter, so it is the one value callers can change later.
 */
package com.nortanex.loveman.beans;

public class ProductInfoItemEntity {

	private String expireDate;

	private long marketPrice;

	private long num;

	private String payWays;

	private String productBaseId;

	private String productBaseInfoUrl;

	private String productBaseTitle;

	private String productRecommendReason;

	/**
	 * A String here, while ProductSummaryItemEntity keeps a field of the same name as an int.
	 */
	private String productSaledAmount;

	private long productTotalNum;

	private long realPrice;

	private String skuCombineName;

	private int state;

	private String supplyInfoId;

	private long totalPrice;

	/**
	 * Alias for getExpireDate: both return the same expireDate field, so there is no separate
	 * end-time value.
	 */
	public String getEndTime() {
		return expireDate;
	}

	public String getExpireDate() {
		return expireDate;
	}

	public long getMarketPrice() {
		return marketPrice;
	}

	public long getNum() {
		return num;
	}

	public String getPayWays() {
		return payWays;
	}

	public String getProductBaseId() {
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

	public String getProductSaledAmount() {
		return productSaledAmount;
	}

	public long getProductTotalNum() {
		return productTotalNum;
	}

	public long getRealPrice() {
		return realPrice;
	}

	public String getSkuCombineName() {
		return skuCombineName;
	}

	public int getState() {
		return state;
	}

	public String getSupplyInfoId() {
		return supplyInfoId;
	}

	public long getTotalPrice() {
		return totalPrice;
	}

	public void setState(int state) {
		this.state = state;
	}
}
