/*
 * POST request for one section's posts in pages, with the result parsed as a ForumPostItemEntity
 * array. Callers set the section id and a Page. getHttpParams then sends sectionId together with
 * the page's start and count.
 */
package com.nortanex.loveman.act.forum;

import com.nortanex.loveman.act.forum.entity.ForumPostItemEntity;
import com.nortanex.loveman.beans.Page;
import com.nortanex.loveman.json.BaseHttpRequest;
import com.nortanex.loveman.json.HttpMethod;

import net.tsz.afinal.http.MXRequestParams;

public class BestPostsRequest extends BaseHttpRequest<ForumPostItemEntity[]> {
	private String sectionId; // Section Id
	private Page

	page; // Paging

	@Override
	protected String getBusinessUrl() {
		return "/veb-server/f_o3.service";
	}

	@Override
	protected boolean isBusinessBaseUrl() {
		return true;
	}

	@Override
	protected HttpMethod getHttpMethod() {
		return HttpMethod.HttpMethodPost;
	}

	public void setPage(Page page) {
		this.page = page;
	}

	public void setSectionId(String sectionId) {
		this.sectionId = sectionId;
	}
	
	@Override
	protected Class<ForumPostItemEntity[]> getClassName() {
		return ForumPostItemEntity[].class;
	}

	@Override
	protected MXRequestParams getHttpParams() {
		MXRequestParams requestParams = new MXRequestParams();

		requestParams.addBodyParameter("sectionId", sectionId);
		// page is dereferenced here, so setPage must be called before the request is built. For
		// example, start 0 and count 20 send page=0 and count=20.
		requestParams.addBodyParameter("page", String.valueOf(page.getStart()));
		requestParams.addBodyParameter("count", String.valueOf(page.getCount()));
		return requestParams;
	}

}
