/*
 * Names one cart line by product id, SKU id and quantity, all copied at construction from either a
 * SKU selection item or a cart item.
 */
package com.nortanex.loveman.act.goodsdetail.entity;

public class ShoppingCartItemEntity {

	private String productBaseId;
	private long num;
	private String productSkuInfoId;

	/**
	 * Takes the product id from getProductId, while the other constructor uses getProductBaseId;
	 * both fill the same field.
	 */
	public ShoppingCartItemEntity(GoodsSkuInfoItemEntity item) {
		this.productBaseId = item.getProductId();
		this.num = item.getCount();
		this.productSkuInfoId = item.getProductSkuInfoId();
	}

	public ShoppingCartItemEntity(GoodsShoppingCartItemEntity item) {
		productBaseId = item.getProductBaseId();
		num = item.getNum();
		productSkuInfoId = item.getProductSkuInfoId();
	}

	public long getNum() {
		return this.num;
	}

	public String getProductBaseId() {
		return this.productBaseId;
	}

	public String getProductSkuInfoId() {
		return this.productSkuInfoId;
	}
}
