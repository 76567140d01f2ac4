/*
 * The fee breakdown for an order: product total, transport fee and overall total as longs, each
 * settable. The class does no arithmetic, so totalPrice is not derived from the other two here.
 */
package com.nortanex.loveman.act.goodsdetail.entity;

public class OrderFeeEntity {
	private long productTotalPrice;
	private long totalPrice;
	private long transportFee;

	public long getProductTotalPrice() {
		return productTotalPrice;
	}

	public long getTotalPrice() {
		return totalPrice;
	}

	public long getTransportFee() {
		return transportFee;
	}

	public void setProductTotalPrice(long productTotalPrice) {
		this.productTotalPrice = productTotalPrice;
	}

	public void setTotalPrice(long totalPrice) {
		this.totalPrice = totalPrice;
	}

	public void setTransportFee(long transportFee) {
		this.transportFee = transportFee;
	}
}
