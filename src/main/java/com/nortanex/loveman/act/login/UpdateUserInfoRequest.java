/*
 * Builds a GET request to /veb-user/u_6.service carrying userAccount and nickname, and the
 * response is parsed as a String. Both values are null unless their setters run before the
 * parameters are built.
 */
package com.nortanex.loveman.act.login;

import com.nortanex.loveman.json.BaseHttpRequest;
import com.nortanex.loveman.json.HttpMethod;

import net.tsz.afinal.http.MXRequestParams;

public class UpdateUserInfoRequest extends BaseHttpRequest<String>{
	private String userAccount;
	private String nickname;
	public void setUserAccount(String userAccount) {
		this.userAccount = userAccount;
	}
	public void setNickname(String nickname) {
		this.nickname = nickname;
	}
	@Override
	protected String getBusinessUrl() {
		return "/veb-user/u_6.service";
	}

	@Override
	protected HttpMethod getHttpMethod() {
		return HttpMethod.HttpMethodGet;
	}

	@Override
	protected MXRequestParams getHttpParams() {
		MXRequestParams params = new MXRequestParams();
		params.put("userAccount", userAccount);
		params.put("nickname", nickname);
		return params;
	}

	@Override
	protected boolean isBusinessBaseUrl() {
		return false;
	}

}
