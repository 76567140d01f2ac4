/*
 * Holds one logistics notice; NoticeTransportActivity passes orderInfoCode as the extra for the
 * order detail screen.
 */
package com.nortanex.loveman.act.notice.entity;

public class TransportItemEntity {
	/**
	 * No setter exists here, so these methods cannot change the date.
	 */
	private String createDate;
	private String logisticsMessage;
	private String orderInfoCode;

	public String getCreateDate() {
		return createDate;
	}

	public String getLogisticsMessage() {
		return logisticsMessage;
	}

	public String getOrderInfoCode() {
		return orderInfoCode;
	}

	public void setLogisticsMessage(String logisticsMessage) {
		this.logisticsMessage = logisticsMessage;
	}

	public void setOrderInfoCode(String orderInfoCode) {
		this.orderInfoCode = orderInfoCode;
	}

}
