/*
 * Wraps the single URL string of a product base info picture.
 */
package com.nortanex.loveman.act.goodsdetail.entity;

public class ProductPicInfoEntity {

	private String productBaseInfoUrl;

	public String getProductBaseInfoUrl() {
		return this.productBaseInfoUrl;
	}
}
