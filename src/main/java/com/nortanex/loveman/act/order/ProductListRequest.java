/*
 * POSTs a user id and order code to the order product list service on the business base URL and
 * parses the reply into a ProductListResultEntity.
 */
package com.nortanex.loveman.act.order;

import com.nortanex.loveman.beans.ProductListResultEntity;
import com.nortanex.loveman.json.BaseHttpRequest;
import com.nortanex.loveman.json.HttpMethod;

import net.tsz.afinal.http.MXRequestParams;

/**
 * <p>订单商品列表</p>
 * 
 */
public class ProductListRequest extends BaseHttpRequest<ProductListResultEntity> {

	private String userInfoId;
	private String orderInfoCode;

	public void setUserInfoId(String userInfoId) {
		this.userInfoId = userInfoId;
	}

	public void setOrderInfoCode(String orderInfoCode) {
		this.orderInfoCode = orderInfoCode;
	}

	@Override
	protected String getBusinessUrl() {
		return "/veb-server/o_11.service";
	}

	@Override
	protected HttpMethod getHttpMethod() {
		return HttpMethod.HttpMethodPost;
	}

	@Override
	protected MXRequestParams getHttpParams() {
		MXRequestParams params = new MXRequestParams();
		params.put("userInfoId", this.userInfoId);
		params.put("orderInfoCode", this.orderInfoCode);
		// Paging is fixed at page 0 with size 99, so a call asks for at most 99 items and no later
		// page is ever requested.
		params.put("curPage", String.valueOf(0));
		params.put("pageSize", String.valueOf(99));
		return params;
	}

	@Override
	protected boolean isBusinessBaseUrl() {
		return true;
	}

}
