/*
 * Describes the check-in call for BaseHttpRequest by overriding its hooks: a POST to a
 * business-server path, with the user id and a fixed business type as form parameters.
 */
package com.nortanex.loveman.act.home;

import com.nortanex.loveman.act.home.entity.CheckInResultEntity;
import com.nortanex.loveman.json.BaseHttpRequest;
import com.nortanex.loveman.json.HttpMethod;

import net.tsz.afinal.http.MXRequestParams;

public class CheckinRequest extends
		BaseHttpRequest<CheckInResultEntity> {

	private String userInfoId = null;

	public void setUserInfoId(String userInfoId) {
		this.userInfoId = userInfoId;
	}

	@Override
	protected String getBusinessUrl() {

		return "/veb-server/v_1.service";
	}

	@Override
	protected HttpMethod getHttpMethod() {
		return HttpMethod.HttpMethodPost;
	}

	@Override
	protected MXRequestParams getHttpParams() {
		MXRequestParams params = new MXRequestParams();
		// setUserInfoId must run before the request is sent; otherwise the field is still null
		// when it is put into the parameters.
		params.put("userInfoId", userInfoId);
		params.put("busiType", "1");
		return params;
	}

	@Override
	protected boolean isBusinessBaseUrl() {

		return true;
	}
}
