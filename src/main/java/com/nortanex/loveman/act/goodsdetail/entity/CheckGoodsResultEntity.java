/*
 * Reply type of CreateOrderRequest: an order code, a user id, the product total, the transport fee
 * and the overall total as longs, plus lists of coupons, expired entries, price changes and SKU
 * changes.
 */
package com.nortanex.loveman.act.goodsdetail.entity;

import com.nortanex.loveman.act.coupon.entity.CouponItemEntity;

public class CheckGoodsResultEntity {
	private CouponItemEntity[] couPonInfoList;
	private String[] expireList;
	private String orderInfoCode;
	private PriceChangeItemEntity[] priceChangeList;
	private long productTotalPrice;
	private SkuChangeItemEntity[] skuChangeList;
	private long totalPrice;
	private long transportFee;
	private String userInfoId;

	public CheckGoodsResultEntity() {
		super();
	}

	public CouponItemEntity[] getCouPonInfoList() {
		return couPonInfoList;
	}

	public String[] getExpireList() {
		return expireList;
	}

	public String getOrderInfoCode() {
		return orderInfoCode;
	}

	public PriceChangeItemEntity[] getPriceChangeList() {
		return priceChangeList;
	}

	public long getProductTotalPrice() {
		return productTotalPrice;
	}

	public SkuChangeItemEntity[] getSkuChangeList() {
		return skuChangeList;
	}

	public long getTotalPrice() {
		return totalPrice;
	}

	public long getTransportFee() {
		return transportFee;
	}

	public String getUserInfoId() {
		return userInfoId;
	}

	/**
	 * This is the only setter in the class, so the coupon list can be replaced while every other
	 * field stays as received.
	 */
	public void setCouPonInfoList(CouponItemEntity[] couPonInfoList) {
		this.couPonInfoList = couPonInfoList;
	}
}
