/*
 * Builds the POST that answers one friend request. It sends the current user's id, the request id
 * and the decision to a path under the business base URL.
 */
package com.nortanex.easeim.net;

import com.nortanex.loveman.json.BaseHttpRequest;
import com.nortanex.loveman.json.HttpMethod;
import com.nortanex.loveman.util.UserSession;

import net.tsz.afinal.http.MXRequestParams;

/**
 * 同意或拒绝好友申请
 */
public class ApplyHandleRequest extends BaseHttpRequest<String> {
	private String applyId;
	private boolean agree;

	public void setApplyId(String applyId) {
		this.applyId = applyId;
	}

	public void setAgree(boolean agree) {
		this.agree = agree;
	}

	@Override
	protected String getBusinessUrl() {
		return "/veb-server/im_2.service";
	}

	@Override
	protected HttpMethod getHttpMethod() {
		return HttpMethod.HttpMethodPost;
	}

	@Override
	protected MXRequestParams getHttpParams() {
		MXRequestParams params = new MXRequestParams();
		params.addBodyParameter("userInfoId", UserSession.getUserInfoId());
		params.addBodyParameter("applyId", applyId);
		// The decision is sent as text: true becomes "1" and false "0", and agree stays false if
		// setAgree is never called.
		params.addBodyParameter("agree", agree ? "1" : "0");
		return params;
	}

	@Override
	protected boolean isBusinessBaseUrl() {
		return true;
	}
}
