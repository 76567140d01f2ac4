/*
 * POST request for a paged list of all forum posts, with the result parsed as a
 * ForumPostItemEntity array. The body carries only the page's start and count.
 */
package com.nortanex.loveman.act.forum;

import com.nortanex.loveman.act.forum.entity.ForumPostItemEntity;
import com.nortanex.loveman.beans.Page;
import com.nortanex.loveman.json.BaseHttpRequest;
import com.nortanex.loveman.json.HttpMethod;

import net.tsz.afinal.http.MXRequestParams;

/**
 * API-Id: f_o7
 */
public class AllPostsRequest extends BaseHttpRequest<ForumPostItemEntity[]> {
	private Page

	page; // Paging

	@Override
	protected String getBusinessUrl() {
		return "/veb-server/f_o7.service";
	}

	@Override
	protected boolean isBusinessBaseUrl() {
		return true;
	}

	@Override
	protected HttpMethod getHttpMethod() {
		return HttpMethod.HttpMethodPost;
	}

	/**
	 * Tells the base request that the result is an array of posts, which matches the generic type.
	 */
	@Override
	protected Class<ForumPostItemEntity[]> getClassName() {
		return ForumPostItemEntity[].class;
	}

	@Override
	protected MXRequestParams getHttpParams() {
		MXRequestParams requestParams = new MXRequestParams();

		// Both values are sent as strings, e.g. a Page with start 2 and count 10 sends page=2 and
		// count=10.
		requestParams.addBodyParameter("page", String.valueOf(page.getStart()));
		requestParams.addBodyParameter("count", String.valueOf(page.getCount()));
		return requestParams;
	}

}
