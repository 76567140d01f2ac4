/*
 * Builds a GET request to /veb-user/u_0.service that sends the phone account and the typed
 * verification code. The response is parsed as a String, and VerifyCodeCallback acts on it.
 */
package com.nortanex.loveman.act.login;

import com.nortanex.loveman.json.BaseHttpRequest;
import com.nortanex.loveman.json.HttpMethod;

import net.tsz.afinal.http.MXRequestParams;

public class VerifyCodeRequest extends BaseHttpRequest<String> {
	private String userAccount;
	private String verificationCode;

	public void setUserAccount(String userAccount) {
		this.userAccount = userAccount;
	}

	public void setVerificationCode(String verificationCode) {
		this.verificationCode = verificationCode;
	}

	@Override
	protected String getBusinessUrl() {
		return "/veb-user/u_0.service";
	}

	@Override
	protected HttpMethod getHttpMethod() {
		return HttpMethod.HttpMethodGet;
	}

	@Override
	protected MXRequestParams getHttpParams() {
		MXRequestParams params = new MXRequestParams();
		params.put("userAccount", userAccount);
		params.put("verificationCode", verificationCode);
		return params;
	}

	@Override
	protected boolean isBusinessBaseUrl() {
		return false;
	}

}
