/*
 * The combined reply for a product detail view: a stored flag, base info with pictures, a single
 * coupon, reviews, a recommended-goods list, a transport-fee text and service items. Only isStore
 * has a setter, so it is the one field that can change once the object exists; everything else is
 * exposed through getters only.
 */
package com.nortanex.loveman.act.goodsdetail.entity;

import com.nortanex.loveman.act.coupon.entity.CouponItemEntity;

public class GoodsDetailResultEntity {
	private int isStore;
	private GoodsDetailEntity productBaseInfo;
	private CouponItemEntity productCouponInfo;
	private ProductEvaluationDataEntity productReviewInfo;
	private RecommandGoodsListEntity randomProductInfo;
	private String reduceTransportFeeInfo;
	private GoodsServiceInfo goodsServerInfo;

	public GoodsServiceInfo getGoodsServerInfo() {
		return goodsServerInfo;
	}

	public int getIsStore() {
		return isStore;
	}

	public GoodsDetailEntity getProductBaseInfo() {
		return productBaseInfo;
	}

	public CouponItemEntity getProductCouponInfo() {
		return productCouponInfo;
	}

	public ProductEvaluationDataEntity getProductReviewInfo() {
		return productReviewInfo;
	}

	public RecommandGoodsListEntity getRandomProductInfo() {
		return randomProductInfo;
	}

	public String getReduceTransportFeeInfo() {
		return reduceTransportFeeInfo;
	}

	public void setIsStore(int isStore) {
		this.isStore = isStore;
	}
}
