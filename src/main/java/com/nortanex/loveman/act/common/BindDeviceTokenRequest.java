/*
 * Describes a POST request that sends a user id and a device token as body parameters and expects
 * a String back. Callers must set both values through the setters before the request is sent,
 * because getHttpParams reads the fields only when it builds the body.
 */
package com.nortanex.loveman.act.common;

import com.nortanex.loveman.json.BaseHttpRequest;
import com.nortanex.loveman.json.HttpMethod;

import net.tsz.afinal.http.MXRequestParams;

public class BindDeviceTokenRequest extends BaseHttpRequest<String> {

	/**
	 * Both fields start null and stay null unless their setter is called; they are posted under
	 * the keys userInfoId and deviceToken.
	 */
	private String userId = null;
	private String deviceToken = null;

	
	public BindDeviceTokenRequest() {
		super();
	}

	@Override
	protected String getBusinessUrl() {
		return "/veb-user/u_12.service";
	}
	
	@Override
	protected HttpMethod getHttpMethod(){
		return HttpMethod.HttpMethodPost;
	}
	
	@Override
	protected boolean isBusinessBaseUrl() {
		// Returns false, while the notice count and push message requests beside it return true.
		return false;
	}
	
	@Override
	protected MXRequestParams getHttpParams() {
		MXRequestParams params = new MXRequestParams();
		params.addBodyParameter("userInfoId", userId);
		params.addBodyParameter("deviceToken", deviceToken);
		return params;
	}

	public void setDeviceToken(String deviceToken) {
		this.deviceToken = deviceToken;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
}
