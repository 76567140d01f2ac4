/*
 * Serializable order record holding an array of ProductInfoItemEntity items, an order code, an int
 * state with its text form, an int total price, a delivery company code, a pay way and a tracking
 * number.
 */
package com.nortanex.loveman.info;

import com.nortanex.loveman.beans.ProductInfoItemEntity;

import java.io.Serializable;

public class OrderlistInfo implements Serializable {

	private static final long serialVersionUID = 5193531008807363557L;
	/**
	 * getDataList and setDataList pass the array reference through, so changing an element outside
	 * also changes this order.
	 */
	private ProductInfoItemEntity[] dataList;
	/**
	 * This field, payWay and trackingNumber have getters but no setters, so nothing in this class
	 * assigns them; they keep null or 0 unless written by reflection.
	 */
	private String devliverCompanyCode;
	private String orderInfoCode;
	private int orderState;
	private String orderStateCh;
	private int orderTotalPrice;
	private int payWay;
	private String trackingNumber;

	/**
	 * Static, so it returns the class-wide serialization constant without an instance.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	public ProductInfoItemEntity[] getDataList() {
		return dataList;
	}

	public String getDevliverCompanyCode() {
		return devliverCompanyCode;
	}

	public String getOrderInfoCode() {
		return orderInfoCode;
	}

	public int getOrderState() {
		return orderState;
	}

	public String getOrderStateCh() {
		return orderStateCh;
	}

	public int getOrderTotalPrice() {
		return orderTotalPrice;
	}

	public int getPayWay() {
		return payWay;
	}

	public String getTrackingNumber() {
		return trackingNumber;
	}

	public void setDataList(ProductInfoItemEntity[] dataList) {
		this.dataList = dataList;
	}

	public void setOrderInfoCode(String orderInfoCode) {
		this.orderInfoCode = orderInfoCode;
	}

	public void setOrderState(int orderState) {
		this.orderState = orderState;
	}

	public void setOrderStateCh(String orderStateCh) {
		this.orderStateCh = orderStateCh;
	}

	public void setOrderTotalPrice(int orderTotalPrice) {
		this.orderTotalPrice = orderTotalPrice;
	}

}
