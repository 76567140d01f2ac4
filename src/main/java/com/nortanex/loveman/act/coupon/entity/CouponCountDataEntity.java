package com.nortanex.loveman.act.coupon.entity;

/**
 * 优惠券数量（v_9 的返回，未被界面读取）
 */
public class CouponCountDataEntity {
}
