/*
 * Holds one order's details as plain values: consignee and address, prices and fees, the ordered
 * product items, delivery company and tracking number, pay way, remarks and order state. Only the
 * numeric order state and its text have setters; every other field is only read.
 */
package com.nortanex.loveman.act.order.entity;

import com.nortanex.loveman.beans.ProductInfoItemEntity;

public class OrderDetailDataEntity {

	private String consignee;
	private String consigneeMobile;
	private String couponPrice;
	private String createDate;
	/**
	 * Product items of the order; the getter returns this same array, so changes made through it
	 * show in the entity.
	 */
	private ProductInfoItemEntity[] dataList; 
	private String detailAddressInfo;
	private String devliverCompanyCode;
	private String discount;
	private String extAddresInfo;
	private String orderInfoCode;
	private int orderState;
	private String orderStateCh;
	/**
	 * Total price is the only amount held as a number; coupon price, discount and transport fee
	 * are kept as strings.
	 */
	private long orderTotalPrice;
	private String orderTransportFee;
	private int payWay;
	private String remarks;
	private String trackingNumber;
	
	public String getConsignee() {
		return consignee;
	}
	public String getConsigneeMobile() {
		return consigneeMobile;
	}
	public String getCouponPrice() {
		return couponPrice;
	}
	public String getCreateDate() {
		return createDate;
	}
	public ProductInfoItemEntity[] getDataList() {
		return dataList;
	}
	public String getDetailAddressInfo() {
		return detailAddressInfo;
	}
	public String getDevliverCompanyCode() {
		return devliverCompanyCode;
	}
	public String getDiscount() {
		return discount;
	}
	public String getExtAddresInfo() {
		return extAddresInfo;
	}
	public String getOrderInfoCode() {
		return orderInfoCode;
	}
	/**
	 * Returns the state text, the same value as getOrderStateCh; the numeric state set by
	 * setOrderState is read through getStatus.
	 */
	public String getOrderState() {
		return orderStateCh;
	}
	
	public void setOrderState(int state) {
		orderState = state;
	}
	
	public void setOrderStateCh(String stateText) {
		orderStateCh = stateText;
	}
	
	public String getOrderStateCh() {
		return orderStateCh;
	}
	public long getOrderTotalPrice() {
		return orderTotalPrice;
	}
	public String getOrderTransportFee() {
		return orderTransportFee;
	}
	/**
	 * getPayType and getPayWay both return the same payWay value.
	 */
	public int getPayType() {
		return payWay;
	}
	public int getPayWay() {
		return payWay;
	}
	public String getRemarks() {
		return remarks;
	}
	public int getStatus() {
		return orderState;
	}
	public String getTrackingNumber() {
		return trackingNumber;
	}

}
