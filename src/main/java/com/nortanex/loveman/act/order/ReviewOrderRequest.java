/*
 * Submits a product review for an order: a POST to the review service on the business base URL
 * carrying user id, product id, order code, review text and an anonymity flag, with the reply
 * taken as a String.
 */
package com.nortanex.loveman.act.order;

import com.nortanex.loveman.json.BaseHttpRequest;
import com.nortanex.loveman.json.HttpMethod;

import net.tsz.afinal.http.MXRequestParams;

/**
 * <p>订单评论</p>
 * 
 */
public class ReviewOrderRequest extends BaseHttpRequest<String> {

	private String userInfoId;
	private String orderInfoCode;
	private String productBaseId;
	/**
	 * Sent as its decimal string; it stays 0 when setAnonymousType is never called.
	 */
	private int anonymousType;
	private String reviewContent;

	public void setAnonymousType(int anonymousType) {
		this.anonymousType = anonymousType;
	}

	public void setUserInfoId(String userInfoId) {
		this.userInfoId = userInfoId;
	}

	public void setReviewContent(String reviewContent) {
		this.reviewContent = reviewContent;
	}

	public void setProductBaseId(String productBaseId) {
		this.productBaseId = productBaseId;
	}

	public void setOrderInfoCode(String orderInfoCode) {
		this.orderInfoCode = orderInfoCode;
	}

	@Override
	protected String getBusinessUrl() {
		return "/veb-server/o_10.service";
	}

	@Override
	protected HttpMethod getHttpMethod() {
		return HttpMethod.HttpMethodPost;
	}

	@Override
	protected MXRequestParams getHttpParams() {
		MXRequestParams params = new MXRequestParams();
		// Unset string fields go in as null; only anonymousType is converted, since the params
		// take strings.
		params.put("userInfoId", this.userInfoId);
		params.put("reviewContent", this.reviewContent);
		params.put("productBaseId", this.productBaseId);
		params.put("anonymousType", String.valueOf(this.anonymousType));
		params.put("orderInfoCode", this.orderInfoCode);
		return params;
	}

	@Override
	protected boolean isBusinessBaseUrl() {
		return true;
	}

}
