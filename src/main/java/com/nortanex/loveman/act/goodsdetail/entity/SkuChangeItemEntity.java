/*
 * Stock data for one SKU: the current user's buy count as text and the real SKU count as a long,
 * so callers must parse the former.
 */
package com.nortanex.loveman.act.goodsdetail.entity;

public class SkuChangeItemEntity {

	private String curUserBuyNum;
	private String productBaseId;
	private String productSkuInfoId;
	private long realSkuNum;

	public String getCurUserBuyNum() {
		return curUserBuyNum;
	}

	public String getProductBaseId() {
		return productBaseId;
	}

	public String getProductSkuInfoId() {
		return productSkuInfoId;
	}

	public long getRealSkuNum() {
		return realSkuNum;
	}
}
