/*
 * One line of an order request, built from a cart item. The quantity and realPrice become decimal
 * text, so num 3 becomes "3". The supplier, product and SKU ids are copied, and payWay is taken
 * from the owning CreateOrderRequest.
 */
package com.nortanex.loveman.act.goodsdetail.entity;

public class CreateOrderRequestItem {
	private String num;
	private String oldRealPrice;
	private String supplyInfoId;
	private String payWay;
	private String productBaseId;
	private String productSkuInfoId;

	public CreateOrderRequestItem(CreateOrderRequest owner, GoodsShoppingCartItemEntity item) {
		this.num = new StringBuilder(String.valueOf(item.getNum())).toString();
		// This uses realPrice, whereas GetOrderConfirmRequestItem sends skuRealPrice.
		this.oldRealPrice = new StringBuilder(String.valueOf(item.getRealPrice())).toString();
		this.supplyInfoId = item.getSupplyInfoId();
		this.payWay = owner.payType;
		this.productBaseId = item.getProductBaseId();
		this.productSkuInfoId = item.getProductSkuInfoId();
	}

}
