/*
 * POST request for one page of a user's forum posts. It sends userId, curPage and pageSize taken
 * from a Page, and its reply is parsed as UserForumResultEntity.
 */
package com.nortanex.loveman.act.userDetail.request;

import com.nortanex.loveman.act.userDetail.entity.UserForumResultEntity;
import com.nortanex.loveman.beans.Page;
import com.nortanex.loveman.json.BaseHttpRequest;
import com.nortanex.loveman.json.HttpMethod;

import net.tsz.afinal.http.MXRequestParams;

/**
 * 用户发的帖子
 */
public class ForumRequest extends BaseHttpRequest<UserForumResultEntity> {

	private String userId;

	/**
	 * Defaults to a new Page with start 0 and count 10, so without setPage the request asks for
	 * page 0 with 10 items.
	 */
	private Page page = new Page();

	public void setUserId(String userId) {
		this.userId = userId;
	}

	/**
	 * Keeps the caller's Page object, so later setStart calls on it change what the next
	 * getHttpParams sends.
	 */
	public void setPage(Page page) {
		this.page = page;
	}

	@Override
	protected String getBusinessUrl() {
		return "/veb-server/f_20.service";
	}

	@Override
	protected HttpMethod getHttpMethod() {
		return HttpMethod.HttpMethodPost;
	}

	@Override
	protected MXRequestParams getHttpParams() {
		MXRequestParams params = new MXRequestParams();
		params.addBodyParameter("userId", userId);
		// curPage is Page.start unchanged, so a start of 0 sends "0"; pageSize is count, which is
		// "10" by default.
		params.addBodyParameter("curPage", String.valueOf(page.getStart()));
		params.addBodyParameter("pageSize", String.valueOf(page.getCount()));
		return params;
	}

	@Override
	protected boolean isBusinessBaseUrl() {
		return true;
	}
}
