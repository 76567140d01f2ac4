/*
 * Builds a POST request without parameters for the search screen's keyword list, parsed into
 * SearchKeysDataEntity. SearchActivity.loadHotKeys creates it and SearchKeysCallback handles the
 * result.
 */
package com.nortanex.loveman.act.search;

import com.nortanex.loveman.act.search.entity.SearchKeysDataEntity;
import com.nortanex.loveman.json.BaseHttpRequest;
import com.nortanex.loveman.json.HttpMethod;

import net.tsz.afinal.http.MXRequestParams;

public class SearchKeysRequest extends BaseHttpRequest<SearchKeysDataEntity> {

	@Override
	protected String getBusinessUrl() {
		return "/veb-server/c_10.service";
	}

	@Override
	protected HttpMethod getHttpMethod() {
		return HttpMethod.HttpMethodPost;
	}

	@Override
	protected MXRequestParams getHttpParams() {
		return new MXRequestParams();
	}

	@Override
	protected boolean isBusinessBaseUrl() {
		return true;
	}

}
