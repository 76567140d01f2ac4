/*
 * Groups one ProductSummaryItemEntity with two RandomProductInfo objects. No code here assigns the
 * fields, so each getter returns null until something outside the class fills it.
 */
package com.nortanex.loveman.beans;

public class ProductBaseInfo {
	private ProductSummaryItemEntity productInfo;

	private RandomProductInfo detailPictureInfo;

	private RandomProductInfo recommendPictureInfo;

	public RandomProductInfo getDetailPictureInfo() {
		return detailPictureInfo;
	}

	public ProductSummaryItemEntity getProductInfo() {
		return productInfo;
	}

	public RandomProductInfo getRecommendPictureInfo() {
		return recommendPictureInfo;
	}

}
