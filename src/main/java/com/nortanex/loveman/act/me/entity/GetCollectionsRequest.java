/*
 * Builds a POST to the collections service on the business base URL, sending a user id and paging
 * values, with the reply parsed into a CollectionResultEntity.
 */
package com.nortanex.loveman.act.me.entity;

import com.nortanex.loveman.beans.Page;
import com.nortanex.loveman.json.BaseHttpRequest;
import com.nortanex.loveman.json.HttpMethod;

import net.tsz.afinal.http.MXRequestParams;

public class GetCollectionsRequest extends BaseHttpRequest<CollectionResultEntity> {

	private String userInfoId;
	private Page page = null;

	@Override
	protected String getBusinessUrl() {
		return "/veb-server/v_4.service";
	}

	@Override
	protected HttpMethod getHttpMethod() {
		return HttpMethod.HttpMethodPost;
	}

	@Override
	protected MXRequestParams getHttpParams() {
		MXRequestParams params = new MXRequestParams();
		// String.valueOf turns a null userInfoId into the text "null" rather than leaving the
		// value out.
		params.put("userInfoId", String.valueOf(userInfoId));
		// setPage must be called before sending, since page starts null and is read here; curPage
		// comes from Page.getStart and pageSize from Page.getCount.
		params.put("curPage", String.valueOf(page.getStart()));
		params.put("pageSize", String.valueOf(page.getCount()));
		return params;
	}

	@Override
	protected boolean isBusinessBaseUrl() {
		return true;
	}

	public void setPage(Page page) {
		this.page = page;
	}

	public void setUserInfoId(String userInfoId) {
		this.userInfoId = userInfoId;
	}

}
