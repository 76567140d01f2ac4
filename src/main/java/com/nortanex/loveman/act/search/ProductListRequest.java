/*
 * Builds a POST request for one page of products that match a search string, with the response
 * parsed into ProductListResultEntity.
 */
package com.nortanex.loveman.act.search;

import com.nortanex.loveman.beans.Page;
import com.nortanex.loveman.beans.ProductListResultEntity;
import com.nortanex.loveman.json.BaseHttpRequest;
import com.nortanex.loveman.json.HttpMethod;

import net.tsz.afinal.http.MXRequestParams;

public class ProductListRequest extends BaseHttpRequest<ProductListResultEntity> {

	private String keyword = null;
	/**
	 * setPage must be called before the parameters are built, because getHttpParams dereferences
	 * page.
	 */
	private Page page = null;
	
	public void setPage(Page pg){
		page = pg;
	}
	
	public void setKeyword(String key) {
		keyword = key;
	}
	
	@Override
	protected String getBusinessUrl() {
		return "/veb-server/c_6.service";
	}

	@Override
	protected HttpMethod getHttpMethod() {
		return HttpMethod.HttpMethodPost;
	}

	@Override
	protected MXRequestParams getHttpParams() {
		MXRequestParams params = new MXRequestParams();
		params.put("searchProductStr", keyword);
		// Both numbers are sent as strings. The start value is the page counter that
		// ProductListCallback raises by one after each result.
		params.put("curPage", "" + page.getStart());
		params.put("pageSize", "" + page.getCount());
		return params;
	}

	@Override
	protected boolean isBusinessBaseUrl() {
		return true; 
	}

}
