/*
 * A read-only description of one payment option: its display name, payWay code, a state string and
 * a tip message.
 */
package com.nortanex.loveman.act.goodsdetail.entity;

public class PayItemEntity {
	private String payName;
	private String payWay;
	private String state;
	private String tipMsg;

	public String getPayName() {
		return payName;
	}

	public String getPayWay() {
		return payWay;
	}

	public String getState() {
		return state;
	}

	public String getTipMsg() {
		return tipMsg;
	}
}
