/*
 * One purchasable SKU: amount, count and price as longs, product and SKU ids, and two names.
 * getAttrIds returns skuName even though its name suggests ids.
 */
package com.nortanex.loveman.act.goodsdetail.entity;

public class GoodsSkuInfoItemEntity {
	private long amount;
	private long count;
	private long price;

	private String productId;
	private String productSkuInfoId;
	private String skuCombineName;
	private String skuName;

	public long getAmount() {
		return amount;
	}

	public String getAttrIds() {
		return skuName;
	}

	public long getCount() {
		return count;
	}

	public long getPrice() {
		return price;
	}

	public String getProductId() {
		return productId;
	}

	public String getProductSkuInfoId() {
		return productSkuInfoId;
	}

	public String getSkuCombineName() {
		// Rewrites the stored field in place, replacing each "|" with four spaces, so "Red|XL"
		// becomes "Red    XL". Later calls change nothing more, and a null name is returned as
		// null.
		if (skuCombineName != null) {
			skuCombineName = skuCombineName.replace("|", "    ");
		}
		return skuCombineName;
	}

	public void setCount(long count) {
		this.count = count;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public void setSkuCombineName(String skuCombineName) {
		this.skuCombineName = skuCombineName;
	}
}
