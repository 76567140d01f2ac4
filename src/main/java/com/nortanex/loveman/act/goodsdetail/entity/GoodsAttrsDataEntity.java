/*
 * A read-only pairing of a SKU name with an array of attribute strings.
 */
package com.nortanex.loveman.act.goodsdetail.entity;

public class GoodsAttrsDataEntity {
	private String[] attrs;
	private String skuName;

	public String[] getAttrs() {
		return attrs;
	}

	public String getSkuName() {
		return skuName;
	}
}
