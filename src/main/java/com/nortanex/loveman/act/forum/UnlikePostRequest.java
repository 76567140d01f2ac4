/*
 * POST request that sends a post id and a user id as body parameters, with a String result type.
 */
package com.nortanex.loveman.act.forum;

import com.nortanex.loveman.json.BaseHttpRequest;
import com.nortanex.loveman.json.HttpMethod;

import net.tsz.afinal.http.MXRequestParams;

/**
 * API-Id: f_o6
 */
public class UnlikePostRequest extends BaseHttpRequest<String> {
	private String postId;
	private String userId;

	@Override
	protected String getBusinessUrl() {
		return "/veb-server/f_o6.service";
	}

	@Override
	protected boolean isBusinessBaseUrl() {
		return true;
	}

	@Override
	protected HttpMethod getHttpMethod() {
		return HttpMethod.HttpMethodPost;
	}

	public void setPostId(String postId) {
		this.postId = postId;
	}
	
	public void setUserId(String userId) {
		this.userId = userId;
	}

	@Override
	protected MXRequestParams getHttpParams() {
		MXRequestParams requestParams = new MXRequestParams();

		// Both ids are sent as set, so setPostId and setUserId should be called before the request
		// is built.
		requestParams.addBodyParameter("postId", postId);
		requestParams.addBodyParameter("userId", userId);
		
		return requestParams;
	}

}
