/*
 * POST request that sends one gift to a receiver, with giftId and receiverId as the body fields.
 * Its reply is typed as a plain Object.
 */
package com.nortanex.loveman.common;

import com.nortanex.loveman.json.BaseHttpRequest;
import com.nortanex.loveman.json.HttpMethod;

import net.tsz.afinal.http.MXRequestParams;

/**
 * 赠送礼物
 */
public class GiftSendRequest extends BaseHttpRequest<Object> {

	/**
	 * Both ids must be set before sending, because an unset one is passed as null.
	 */
	private String giftId;

	private String receiverId;

	public void setGiftId(String giftId) {
		this.giftId = giftId;
	}

	public void setReceiverId(String receiverId) {
		this.receiverId = receiverId;
	}

	@Override
	protected String getBusinessUrl() {
		return "/veb-server/gf_4.service";
	}

	@Override
	protected HttpMethod getHttpMethod() {
		return HttpMethod.HttpMethodPost;
	}

	@Override
	protected MXRequestParams getHttpParams() {
		MXRequestParams params = new MXRequestParams();
		// The parameter names "giftId" and "receiverId" are the keys sent in the body.
		params.addBodyParameter("giftId", giftId);
		params.addBodyParameter("receiverId", receiverId);
		return params;
	}

	@Override
	protected boolean isBusinessBaseUrl() {
		return true;
	}
}
