/*
 * Wraps a read-only array of GoodsSkuInfoItemEntity SKU entries.
 */
package com.nortanex.loveman.act.goodsdetail.entity;

public class GoodsSkuDataEntity {
	private GoodsSkuInfoItemEntity[] skuInfoList;

	public GoodsSkuDataEntity() {
		super();
	}

	public GoodsSkuInfoItemEntity[] getSkuInfoList() {
		return skuInfoList;
	}

}
