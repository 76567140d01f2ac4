/*
 * A description and a product URL, each with a getter and setter. GoodsDetailPicsDataEntity holds
 * an array of these.
 */
package com.nortanex.loveman.act.goodsdetail.entity;

public class GoodsDetailItemEntity {
	private String description;
	private String productBaseInfoUrl;

	public String getDescription() {
		return description;
	}

	public String getProductBaseInfoUrl() {
		return productBaseInfoUrl;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setProductBaseInfoUrl(String productBaseInfoUrl) {
		this.productBaseInfoUrl = productBaseInfoUrl;
	}
}
