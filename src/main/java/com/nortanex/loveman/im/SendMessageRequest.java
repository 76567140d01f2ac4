/*
 * Sends a POST to the business path "/veb-server/rp_1.service" on the business base URL, with
 * userId and message as body parameters. getHttpParams reads both fields when the request is
 * built, so set them before sending.
 */
package com.nortanex.loveman.im;

import com.nortanex.loveman.json.BaseHttpRequest;
import com.nortanex.loveman.json.HttpMethod;

import net.tsz.afinal.http.MXRequestParams;

/**
 * 举报用户
 */
public class SendMessageRequest extends BaseHttpRequest<String> {

	private String userId;

	private String message;

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	@Override
	protected String getBusinessUrl() {
		return "/veb-server/rp_1.service";
	}

	@Override
	protected HttpMethod getHttpMethod() {
		return HttpMethod.HttpMethodPost;
	}

	@Override
	protected MXRequestParams getHttpParams() {
		MXRequestParams params = new MXRequestParams();
		params.addBodyParameter("userId", userId);
		params.addBodyParameter("message", message);
		return params;
	}

	@Override
	protected boolean isBusinessBaseUrl() {
		return true;
	}
}
