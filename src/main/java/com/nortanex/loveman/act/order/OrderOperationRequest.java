/*
 * POSTs a user id and order code to an order operation service on the business base URL and takes
 * the reply as a plain String. Both setters must be called before sending, since getHttpParams
 * reads the fields directly.
 */
package com.nortanex.loveman.act.order;

import com.nortanex.loveman.json.BaseHttpRequest;
import com.nortanex.loveman.json.HttpMethod;

import net.tsz.afinal.http.MXRequestParams;

public class OrderOperationRequest extends BaseHttpRequest<String> {

	private String userInfoId;
	private String orderInfoCode;

	public void setUserInfoId(String userInfoId) {
		this.userInfoId = userInfoId;
	}

	public void setOrderInfoCode(String orderInfoCode) {
		this.orderInfoCode = orderInfoCode;
	}

	@Override
	protected String getBusinessUrl() {
		return "/veb-server/o_12.service";
	}

	@Override
	protected HttpMethod getHttpMethod() {
		return HttpMethod.HttpMethodPost;
	}

	@Override
	protected MXRequestParams getHttpParams() {
		MXRequestParams params = new MXRequestParams();
		params.put("userInfoId", userInfoId);
		params.put("orderInfoCode", orderInfoCode);
		return params;
	}

	@Override
	protected boolean isBusinessBaseUrl() {
		return true;
	}

}
