/*
 * Builds a POST to m_16 carrying a user id, an order id and a pay amount, with the response parsed
 * as a String; callers set all three fields first, because getHttpParams reads them when it runs.
 */
package com.nortanex.loveman.act.song;

import com.nortanex.loveman.json.BaseHttpRequest;
import com.nortanex.loveman.json.HttpMethod;

import net.tsz.afinal.http.MXRequestParams;

public class PayOrderRequest extends BaseHttpRequest<String> {

	private String orderId;
	private String payAmount;
	private String userInfoId;

	public void setOrderId(String id) {
		this.orderId = id;
	}
	
	public void setUserInfoId(String id) {
		this.userInfoId = id;
	}

	public void setPayAmount(String price) {
		this.payAmount = price;
	}

	@Override
	protected String getBusinessUrl() {
		return "/veb-server/m_16.service";
	}

	@Override
	protected HttpMethod getHttpMethod() {
		return HttpMethod.HttpMethodPost;
	}

	@Override
	protected MXRequestParams getHttpParams() {
		MXRequestParams params = new MXRequestParams();
		params.addBodyParameter("userInfoId", userInfoId);
		// String.valueOf on a String returns it unchanged, except that null becomes the text
		// "null" rather than a null value.
		params.addBodyParameter("payAmount", String.valueOf(payAmount));
		params.addBodyParameter("orderId", orderId);
		return params;
	}

	@Override
	protected boolean isBusinessBaseUrl() {
		return true;
	}
}
