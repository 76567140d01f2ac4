/*
 * Sends a GET to the user service asking for an SMS code for one account, with the reply kept as a
 * String. The message type is always sent, falling back to "1" when setMsgType was never called or
 * was given null.
 */
package com.nortanex.loveman.act.login;

import com.nortanex.loveman.json.BaseHttpRequest;
import com.nortanex.loveman.json.HttpMethod;

import net.tsz.afinal.http.MXRequestParams;

public class SmsCodeRequest extends BaseHttpRequest<String> {

	private String msgType = null;
	private String account;

	public void setMsgType(String msgType) {
		this.msgType = msgType;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	@Override
	protected String getBusinessUrl() {
		return "/veb-user/u_1.service";
	}

	@Override
	protected HttpMethod getHttpMethod() {
		return HttpMethod.HttpMethodGet;
	}

	@Override
	protected MXRequestParams getHttpParams() {
		MXRequestParams params = new MXRequestParams();
		params.put("userAccount", account);
		// Only null triggers the fallback to "1"; an empty string is passed through as is.
		if (msgType == null) {
			params.put("msgType", "1");
		} else
			params.put("msgType", msgType);
		return params;
	}

	@Override
	protected boolean isBusinessBaseUrl() {
		return false;
	}

}
