/*
 * Builds a GET request that asks for a payment result by order code, with the response parsed into
 * WeChatPayResultEntity through BaseHttpRequest. setOrderInfoCode must be called before the
 * request builds its parameters, because getHttpParams reads the field at that point.
 */
package com.nortanex.loveman.act.pay;

import com.nortanex.loveman.act.pay.entity.WeChatPayResultEntity;
import com.nortanex.loveman.json.BaseHttpRequest;
import com.nortanex.loveman.json.HttpMethod;

import net.tsz.afinal.http.MXRequestParams;

public class PayResultRequest extends BaseHttpRequest<WeChatPayResultEntity> {

	private String orderInfoCode;
	
	public void setOrderInfoCode(String code) {
		orderInfoCode = code;
	}
	
	@Override
	protected String getBusinessUrl() {
		return "/veb-server/ip_5.service";
	}

	@Override
	protected HttpMethod getHttpMethod() {
		return HttpMethod.HttpMethodGet;
	}

	@Override
	protected MXRequestParams getHttpParams() {
		MXRequestParams params = new MXRequestParams();
		// The code is sent exactly as set; if setOrderInfoCode was never called, the field is
		// still null here.
		params.put("orderInfoCode", orderInfoCode);
		return params; 
	}

	@Override
	protected boolean isBusinessBaseUrl() {
		return true;
	}

}
