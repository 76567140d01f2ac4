/*
 * POST request for one page of exchanged products, paged through a Page object and typed as the
 * same list result as the mall request.
 */
package com.nortanex.loveman.act.gold;

import com.nortanex.loveman.act.gold.entity.GoldProductListResultEntity;
import com.nortanex.loveman.beans.Page;
import com.nortanex.loveman.json.BaseHttpRequest;
import com.nortanex.loveman.json.HttpMethod;

import net.tsz.afinal.http.MXRequestParams;

/**
 * 已兑换的商品列表
 */
public class GoldProductRequest extends BaseHttpRequest<GoldProductListResultEntity> {

	/**
	 * Starts with a fresh Page, so params can be built even if setPage is never called.
	 */
	private Page page = new Page();

	public void setPage(Page page) {
		this.page = page;
	}

	@Override
	protected String getBusinessUrl() {
		return "/veb-server/g_4.service";
	}

	@Override
	protected HttpMethod getHttpMethod() {
		return HttpMethod.HttpMethodPost;
	}

	@Override
	protected MXRequestParams getHttpParams() {
		MXRequestParams params = new MXRequestParams();
		// The page's start becomes curPage and its count becomes pageSize.
		params.addBodyParameter("curPage", String.valueOf(page.getStart()));
		params.addBodyParameter("pageSize", String.valueOf(page.getCount()));
		return params;
	}

	@Override
	protected boolean isBusinessBaseUrl() {
		return true;
	}
}
