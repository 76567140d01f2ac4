/*
 * GET request for a post's comments in pages, typed as ForumCommentDataEntity. Callers set the
 * post id and a Page, and getHttpParams adds id, page and count as parameters.
 */
package com.nortanex.loveman.act.forum;

import com.nortanex.loveman.act.forum.entity.ForumCommentDataEntity;
import com.nortanex.loveman.beans.Page;
import com.nortanex.loveman.json.BaseHttpRequest;
import com.nortanex.loveman.json.HttpMethod;

import net.tsz.afinal.http.MXRequestParams;

/**
 * API-Id: f_o4
 */
public class PostCommentsRequest extends BaseHttpRequest<ForumCommentDataEntity> {
	private String postId;
	private Page page = null;

	@Override
	protected String getBusinessUrl() {
		return "/veb-server/f_o4.service";
	}

	@Override
	protected boolean isBusinessBaseUrl() {
		return true;
	}

	@Override
	protected HttpMethod getHttpMethod() {
		return HttpMethod.HttpMethodGet;
	}

	public void setPage(Page page) {
		this.page = page;
	}

	public void setPostId(String postId) {
		this.postId = postId;
	}
	
	@Override
	protected MXRequestParams getHttpParams() {
		MXRequestParams requestParams = new MXRequestParams();

		requestParams.addBodyParameter("id", postId);
				
		// page starts as null and is dereferenced here, so setPage must come first. For example,
		// start 1 and count 15 send page=1 and count=15.
		requestParams.addBodyParameter("page", String.valueOf(page.getStart()));
		requestParams.addBodyParameter("count", String.valueOf(page.getCount()));
		return requestParams;
	}
}
