/*
 * POST request for one section's posts in pages, typed as ForumPostsListDataEntity rather than a
 * plain array. Callers set the section id and a Page, which getHttpParams sends as sectionId, page
 * and count.
 */
package com.nortanex.loveman.act.forum;

import com.nortanex.loveman.act.forum.entity.ForumPostsListDataEntity;
import com.nortanex.loveman.beans.Page;
import com.nortanex.loveman.json.BaseHttpRequest;
import com.nortanex.loveman.json.HttpMethod;

import net.tsz.afinal.http.MXRequestParams;

/**
 * API-Id: f_o2
 */
public class SectionPostsRequest extends BaseHttpRequest<ForumPostsListDataEntity> {
	private String sectionId; // Section Id
	private Page

	page; // Paging

	@Override
	protected String getBusinessUrl() {
		return "/veb-server/f_o2.service";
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
	protected MXRequestParams getHttpParams() {
		MXRequestParams requestParams = new MXRequestParams();

		requestParams.addBodyParameter("sectionId", sectionId);
		// page has no default and is dereferenced here, so setPage must come first. For example,
		// start 0 and count 10 send page=0 and count=10.
		requestParams.addBodyParameter("page", String.valueOf(page.getStart()));
		requestParams.addBodyParameter("count", String.valueOf(page.getCount()));
		return requestParams;
	}

}
