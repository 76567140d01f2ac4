/*
 * One line of the order-confirmation request, built from a cart item. num and skuRealPrice become
 * decimal text, so a skuRealPrice of 1990 gives an oldRealPrice of "1990". The supplier, product
 * and SKU ids are copied.
 */
package com.nortanex.loveman.act.goodsdetail.entity;

public class GetOrderConfirmRequestItem {
	private String num;
	private String productBaseId;
	private String productSkuInfoId;
	private String supplyInfoId;
	private String oldRealPrice;
	public GetOrderConfirmRequestItem(GoodsShoppingCartItemEntity item) {
		this.num = new StringBuilder(String.valueOf(item.getNum())).toString();
		this.oldRealPrice = new StringBuilder(String.valueOf(item.getSkuRealPrice())).toString();
		this.supplyInfoId=item.getSupplyInfoId();
		this.productBaseId = item.getProductBaseId();
		this.productSkuInfoId = item.getProductSkuInfoId();
	}
}
