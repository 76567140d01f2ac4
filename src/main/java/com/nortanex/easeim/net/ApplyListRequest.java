/*
 * Builds the POST for one page of the friend-request list. It sends the current user's id with the
 * page's start and count, and its result type is ApplyResultEntity.
 */
package com.nortanex.easeim.net;

import com.nortanex.easeim.domain.ApplyResultEntity;
import com.nortanex.loveman.beans.Page;
import com.nortanex.loveman.json.BaseHttpRequest;
import com.nortanex.loveman.json.HttpMethod;
import com.nortanex.loveman.util.UserSession;

import net.tsz.afinal.http.MXRequestParams;

/**
 * 好友申请列表
 */
public class ApplyListRequest extends BaseHttpRequest<ApplyResultEntity> {
	private Page page;

	public void setPage(Page page) {
		this.page = page;
	}

	@Override
	protected String getBusinessUrl() {
		return "/veb-server/im_1.service";
	}

	@Override
	protected HttpMethod getHttpMethod() {
		return HttpMethod.HttpMethodPost;
	}

	@Override
	protected MXRequestParams getHttpParams() {
		MXRequestParams params = new MXRequestParams();
		params.addBodyParameter("userInfoId", UserSession.getUserInfoId());
		// Needs setPage first, because page is dereferenced here; its start goes out as curPage
		// and its count as pageSize.
		params.addBodyParameter("curPage", String.valueOf(page.getStart()));
		params.addBodyParameter("pageSize", String.valueOf(page.getCount()));
		return params;
	}

	@Override
	protected boolean isBusinessBaseUrl() {
		return true;
	}
}
