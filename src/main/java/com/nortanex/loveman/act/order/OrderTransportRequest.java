/*
 * Queries delivery tracking through the DeliveryRequest base with a GET, sending the company code
 * and tracking number, and parses the reply into an OrderTransportResultEntity.
 */
package com.nortanex.loveman.act.order;

import com.nortanex.loveman.act.order.entity.OrderTransportResultEntity;
import com.nortanex.loveman.json.DeliveryHttpMethod;
import com.nortanex.loveman.json.DeliveryRequest;

import net.tsz.afinal.http.MXRequestParams;

public class OrderTransportRequest extends DeliveryRequest<OrderTransportResultEntity> {

	private String deliveryCompanyCode;
	private String trackingNumber;

	@Override
	protected DeliveryHttpMethod getHttpMethod() {
		return DeliveryHttpMethod.HttpMethodGet;
	}

	public void setDeliveryCompanyCode(String deliveryCompanyCode) {
		this.deliveryCompanyCode = deliveryCompanyCode;
	}

	@Override
	protected MXRequestParams getHttpParams() {
		MXRequestParams params = new MXRequestParams();
		// Keys are sent exactly as written, including devliverCompanyCode, so renaming them
		// changes what the service receives.
		params.put("devliverCompanyCode", deliveryCompanyCode);
		params.put("trackingNumber", trackingNumber);
		return params;
	}

	public void setTrackingNumber(String trackingNumber) {
		this.trackingNumber = trackingNumber;
	}

	@Override
	protected String getBusinessUrl() {
		return "/delivery/queryDevliverInfo.html";
	}

}
