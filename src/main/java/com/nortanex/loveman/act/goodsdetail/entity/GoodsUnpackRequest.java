/*
 * A request typed to return a String. It POSTs the user id, product id and Sid as MXRequestParams
 * to a business path. Set the three fields through their setters before getHttpParams runs; each
 * one is put whether or not it was set.
 */
package com.nortanex.loveman.act.goodsdetail.entity;

import com.nortanex.loveman.json.BaseHttpRequest;
import com.nortanex.loveman.json.HttpMethod;

import net.tsz.afinal.http.MXRequestParams;

public class GoodsUnpackRequest extends BaseHttpRequest<String> {
	private String Sid;
	private String productBaseInfoId;
	private String userInfoId;

	@Override
	protected String getBusinessUrl() {
		return "/veb-server/v_7.service";
	}

	@Override
	protected HttpMethod getHttpMethod() {
		return HttpMethod.HttpMethodPost;
	}

	@Override
	protected MXRequestParams getHttpParams() {
		MXRequestParams params = new MXRequestParams();
		params.put("userInfoId", userInfoId);
		params.put("productBaseInfoId", productBaseInfoId);
		params.put("Sid", Sid);
		return params;
	}

	@Override
	protected boolean isBusinessBaseUrl() {
		return true;
	}

	public void setProductBaseInfoId(String productBaseInfoId) {
		this.productBaseInfoId = productBaseInfoId;
	}

	public void setSid(String sid) {
		Sid = sid;
	}

	public void setUserInfoId(String userInfoId) {
		this.userInfoId = userInfoId;
	}

}
