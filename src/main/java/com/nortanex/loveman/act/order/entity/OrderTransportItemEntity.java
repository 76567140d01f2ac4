/*
 * Read-only holder for one delivery tracking entry: area code and name, an entry text, two times
 * held as long numbers, a status string, its own id and the id of the delivery record it belongs
 * to.
 */
package com.nortanex.loveman.act.order.entity;

public class OrderTransportItemEntity {

	private String areacode;
	private String areaname;
	private String context;
	private long createDate;
	private long dealTime;
	private int deliveryDataId;
	private int id;
	private String status;

	public String getAreacode() {
		return areacode;
	}
	public String getAreaname() {
		return areaname;
	}
	public String getContext() {
		return context;
	}
	public long getCreateDate() {
		return createDate;
	}
	public long getDealTime() {
		return dealTime;
	}
	public int getDeliveryDataId() {
		return deliveryDataId;
	}
	public int getId() {
		return id;
	}
	public String getStatus() {
		return status;
	}

}
