/*
 * Reply to GetOrderConfirmRequest with getters only: the fee breakdown as an OrderFeeEntity, the
 * list of offered coupons and the payment-way data.
 */
package com.nortanex.loveman.act.goodsdetail.entity;

import com.nortanex.loveman.act.coupon.entity.CouponItemEntity;

public class GetOrderConfirmResult {
	private OrderFeeEntity balanceDetailInfo;
	private CouponItemEntity[] couPonInfoList;
	private PayWayDataEntity payWayInfo;

	public GetOrderConfirmResult() {
		super();
	}

	public OrderFeeEntity getBalanceDetailInfo() {
		return balanceDetailInfo;
	}

	public CouponItemEntity[] getCouPonInfoList() {
		return couPonInfoList;
	}

	public PayWayDataEntity getPayWayInfo() {
		return payWayInfo;
	}
}
