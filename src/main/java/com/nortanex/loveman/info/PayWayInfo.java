/*
 * Serializable holder of a payment option's display name, its payWay code and a tip message, all
 * strings with plain accessors.
 */
package com.nortanex.loveman.info;

import java.io.Serializable;

public class PayWayInfo implements Serializable {

	private static final long serialVersionUID = 6616545630842169835L;
	private String payName;
	/**
	 * String here, while OrderlistInfo keeps payWay as an int.
	 */
	private String payWay;
	private String tipMsg;

	public String getPayName() {
		return payName;
	}

	public String getPayWay() {
		return payWay;
	}

	public String getTipMsg() {
		return tipMsg;
	}

	public void setPayName(String payName) {
		this.payName = payName;
	}

	public void setPayWay(String payWay) {
		this.payWay = payWay;
	}

	public void setTipMsg(String tipMsg) {
		this.tipMsg = tipMsg;
	}

}
