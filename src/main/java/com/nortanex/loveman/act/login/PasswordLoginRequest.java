/*
 * Builds the GET request to /veb-user/u_3.service for password login. It sends the account, the
 * password hashed by Md5Util and the current userInfoId, and the response is parsed as a
 * UserInfoEntity.
 */
package com.nortanex.loveman.act.login;

import com.nortanex.loveman.beans.UserInfoEntity;
import com.nortanex.loveman.json.BaseHttpRequest;
import com.nortanex.loveman.json.HttpMethod;
import com.nortanex.loveman.util.Md5Util;

import net.tsz.afinal.http.MXRequestParams;

public class PasswordLoginRequest extends BaseHttpRequest<UserInfoEntity> {
	private String userAccount;
	private String password;
	/**
	 * Filled from UserSession.getUserInfoId() in requestPasswordLogin.
	 */
	private String userInfoId;
	public void setUserInfoId(String userInfoId) {
		this.userInfoId = userInfoId;
	}
	public void setUserAccount(String userAccount) {
		this.userAccount = userAccount;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	@Override
	protected String getBusinessUrl() {
		return "/veb-user/u_3.service";
	}

	@Override
	protected HttpMethod getHttpMethod() {
		return HttpMethod.HttpMethodGet;
	}

	@Override
	protected MXRequestParams getHttpParams() {
		MXRequestParams params = new MXRequestParams();
		params.put("userAccount", userAccount);
		// Only the MD5 digest goes into the parameters; the plain password stays in the field.
		params.put("userPwd", Md5Util.md5(password));
		if(params!=null){
			params.put("userInfoId", userInfoId);
		}
		return params;
	}

	@Override
	protected boolean isBusinessBaseUrl() {
		return false;
	}

}
