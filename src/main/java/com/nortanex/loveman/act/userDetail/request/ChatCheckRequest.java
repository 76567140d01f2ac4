/*
 * Describes a POST request to a relative service path on the business base URL. It carries a
 * single userId body field, and its reply is typed as a String.
 */
package com.nortanex.loveman.act.userDetail.request;

import com.nortanex.loveman.json.BaseHttpRequest;
import com.nortanex.loveman.json.HttpMethod;

import net.tsz.afinal.http.MXRequestParams;

/**
 * 能否与该用户聊天
 */
public class ChatCheckRequest extends BaseHttpRequest<String> {

	/**
	 * Must be set with setUserId before the parameters are built; otherwise null is passed to
	 * addBodyParameter.
	 */
	private String userId;

	public void setUserId(String userId) {
		this.userId = userId;
	}

	@Override
	protected String getBusinessUrl() {
		return "/veb-server/u_14.service";
	}

	@Override
	protected HttpMethod getHttpMethod() {
		return HttpMethod.HttpMethodPost;
	}

	@Override
	protected MXRequestParams getHttpParams() {
		MXRequestParams params = new MXRequestParams();
		// userId is the only body field this request sends.
		params.addBodyParameter("userId", userId);
		return params;
	}

	@Override
	protected boolean isBusinessBaseUrl() {
		return true;
	}
}
