/*
 * Holds the prepay data returned for a WeChat payment; it has only getters, and WeChatPayListener
 * copies every field except orderId into a PayReq.
 */
package com.nortanex.loveman.act.pay.entity;

/**
 * 微信支付预支付信息（ip_5 的返回）
 */
public class WeChatPayResultEntity {

	private String appid;
	private String partnerid;
	private String prepayid;
	private String noncestr;
	private String timestamp;
	/**
	 * WeChatPayListener copies this into PayReq.packageValue.
	 */
	private String packageStr;
	private String sign;
	private String orderId;

	public String getAppid() {
		return appid;
	}

	public String getPartnerid() {
		return partnerid;
	}

	public String getPrepayid() {
		return prepayid;
	}

	public String getNoncestr() {
		return noncestr;
	}

	public String getTimestamp() {
		return timestamp;
	}

	public String getPackageStr() {
		return packageStr;
	}

	public String getSign() {
		return sign;
	}

	public String getOrderId() {
		return orderId;
	}
}
