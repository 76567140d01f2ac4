/*
 * Read-only holder for a delivery query result: a code, a delivery state and a following state,
 * each paired with a matching Ch text field, plus the tracking entries as OrderTransportItemEntity
 * items.
 */
package com.nortanex.loveman.act.order.entity;

public class OrderTransportResultEntity {

	private String  decliverCode;
	private String  decliverCodeCh;
	private String  deliveryState;
	private String  deliveryStateCh;
	private String  followingState;
	private String  followingStateCh;
	/**
	 * Stays null if no entries were filled in; the getter returns this same array, not a copy.
	 */
	private OrderTransportItemEntity[]  dataList;
	
	
	public OrderTransportItemEntity[] getDataList() {
		return dataList;
	}
	public String getDecliverCode() {
		return decliverCode;
	}
	public String getDecliverCodeCh() {
		return decliverCodeCh;
	}
	public String getDeliveryState() {
		return deliveryState;
	}
	public String getDeliveryStateCh() {
		return deliveryStateCh;
	}
	public String getFollowingState() {
		return followingState;
	}
	public String getFollowingStateCh() {
		return followingStateCh;
	}

}
