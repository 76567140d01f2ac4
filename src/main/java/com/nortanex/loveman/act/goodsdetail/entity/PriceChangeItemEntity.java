/*
 * Price data for one product SKU: the price for the current user and the real SKU price, both as
 * longs, read-only through getters.
 */
package com.nortanex.loveman.act.goodsdetail.entity;

public class PriceChangeItemEntity {

	private long curUserBuyPrice;
	private String productBaseId;
	private String productSkuInfoId;
	private long realSkuPrice;

	public long getCurUserBuyPrice() {
		return curUserBuyPrice;
	}

	public String getProductBaseId() {
		return productBaseId;
	}

	public String getProductSkuInfoId() {
		return productSkuInfoId;
	}

	public long getRealSkuPrice() {
		return realSkuPrice;
	}
}
