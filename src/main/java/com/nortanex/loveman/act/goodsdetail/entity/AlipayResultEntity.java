/*
 * Payment result holding an order id, which has only a getter, and the public request string
 * reqStr, which also has a getter and setter.
 */
package com.nortanex.loveman.act.goodsdetail.entity;

public class AlipayResultEntity {
	private String orderId;
	public String reqStr;

	public AlipayResultEntity() {
		super();
	}

	public String getOrderId() {
		return orderId;
	}

	public String getReqStr() {
		return reqStr;
	}

	public void setReqStr(String payStr) {
		this.reqStr = payStr;
	}
}
