/*
 * Builds a GET request to /veb-user/u_5.service with one userInfoId parameter; the overrides
 * supply the path, method and parameters that the base request sends. The parsed result type is
 * UserInfoEntity.
 */
package com.nortanex.loveman.act.login;

import com.nortanex.loveman.beans.UserInfoEntity;
import com.nortanex.loveman.json.BaseHttpRequest;
import com.nortanex.loveman.json.HttpMethod;

import net.tsz.afinal.http.MXRequestParams;

public class GetUserInfoRequest extends BaseHttpRequest<UserInfoEntity> {
	
	/**
	 * Still null unless setUserInfoId is called before the parameters are built.
	 */
	private String userInfoId;
	public void setUserInfoId(String userInfoId) {
		this.userInfoId = userInfoId;
	}

	@Override
	protected String getBusinessUrl() {
		return "/veb-user/u_5.service";
	}

	@Override
	protected HttpMethod getHttpMethod() {
		return HttpMethod.HttpMethodGet;
	}

	@Override
	protected MXRequestParams getHttpParams() {
		MXRequestParams params = new MXRequestParams();
		params.put("userInfoId", userInfoId);
		return params;
	}

	@Override
	protected boolean isBusinessBaseUrl() {
		return false;
	}

}
