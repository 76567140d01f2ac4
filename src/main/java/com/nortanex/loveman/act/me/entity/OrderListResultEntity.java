/*
 * Wraps the server's order list reply, whose page sits under orderInfo.
 */
package com.nortanex.loveman.act.me.entity;

public class OrderListResultEntity {
	private OrderDataListEntity orderInfo;

	public OrderDataListEntity getOrderInfo() {
		return orderInfo;
	}
}
