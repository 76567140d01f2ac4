/*
 * POST request for one page of the gifts a user received. It sends userId, curPage and pageSize,
 * and its reply is parsed as GetUserRecGifstEntity.
 */
package com.nortanex.loveman.act.userDetail.request;

import com.nortanex.loveman.act.userDetail.entity.GetUserRecGifstEntity;
import com.nortanex.loveman.beans.Page;
import com.nortanex.loveman.json.BaseHttpRequest;
import com.nortanex.loveman.json.HttpMethod;

import net.tsz.afinal.http.MXRequestParams;

/**
 * 用户收到的礼物
 */
public class GiftLeftRequest extends BaseHttpRequest<GetUserRecGifstEntity> {

	private String userId;

	/**
	 * A fresh Page asks for page 0 with 10 items until setPage supplies another one.
	 */
	private Page page = new Page();

	public void setUserId(String userId) {
		this.userId = userId;
	}

	/**
	 * Shares the given Page, so the caller can advance start and send the same request object
	 * again.
	 */
	public void setPage(Page page) {
		this.page = page;
	}

	@Override
	protected String getBusinessUrl() {
		return "/veb-server/gf_2.service";
	}

	@Override
	protected HttpMethod getHttpMethod() {
		return HttpMethod.HttpMethodPost;
	}

	@Override
	protected MXRequestParams getHttpParams() {
		MXRequestParams params = new MXRequestParams();
		params.addBodyParameter("userId", userId);
		// GiftLeftDataListener increments start after each page, so once the first page has
		// arrived, the next request built from that same Page sends curPage "1".
		params.addBodyParameter("curPage", String.valueOf(page.getStart()));
		params.addBodyParameter("pageSize", String.valueOf(page.getCount()));
		return params;
	}

	@Override
	protected boolean isBusinessBaseUrl() {
		return true;
	}
}
