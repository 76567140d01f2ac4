/*
 * A read-only bundle of a product's base info, its attribute groups and its SKU list. The getter
 * names differ from the fields: getItemInfo returns skuAttrInfo and getSkuInfo returns
 * skuInfoList.
 */
package com.nortanex.loveman.act.goodsdetail.entity;

import com.nortanex.loveman.beans.ProductInfoItemEntity;

public class GoodsBuyResultEntity {
	private ProductInfoItemEntity productBaseInfo;
	private GoodsAttrsDataEntity[] skuAttrInfo;
	private GoodsSkuInfoItemEntity[] skuInfoList;

	public GoodsAttrsDataEntity[] getItemInfo() {
		return skuAttrInfo;
	}

	public ProductInfoItemEntity getProductBaseInfo() {
		return productBaseInfo;
	}

	public GoodsSkuInfoItemEntity[] getSkuInfo() {
		return skuInfoList;
	}

}
