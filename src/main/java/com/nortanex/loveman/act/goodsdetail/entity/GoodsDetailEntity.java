/*
 * Read-only product detail holding detail pictures, recommended pictures and the product info.
 * getDataList returns recommendPictureInfo and getDetailPictureInfo returns detailPictureInfo, so
 * the two picture sets come back through unrelated getter names.
 */
package com.nortanex.loveman.act.goodsdetail.entity;

import com.nortanex.loveman.beans.ProductInfoItemEntity;

public class GoodsDetailEntity {
	private ProductPicsEntity detailPictureInfo;
	private ProductPicsEntity recommendPictureInfo;
	private ProductInfoItemEntity productInfo;

	public GoodsDetailEntity() {
		super();
	}

	public ProductPicsEntity getDataList() {
		return recommendPictureInfo;
	}

	public ProductPicsEntity getDetailPictureInfo() {
		return detailPictureInfo;
	}

	public ProductInfoItemEntity getProductInfo() {
		return productInfo;
	}

}
