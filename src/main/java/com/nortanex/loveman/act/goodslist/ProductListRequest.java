/*
 * Builds a POST request for the products of one activity id, with paging taken from an optional
 * Page; the mode flag picks between two service paths.
 */
package com.nortanex.loveman.act.goodslist;

import com.nortanex.loveman.beans.Page;
import com.nortanex.loveman.beans.ProductListResultEntity;
import com.nortanex.loveman.json.BaseHttpRequest;
import com.nortanex.loveman.json.HttpMethod;

import net.tsz.afinal.http.MXRequestParams;

public class ProductListRequest extends BaseHttpRequest<ProductListResultEntity> {

	private Page page;
	private boolean isActivityMode;
	private String activityId;

	public void setPage(Page page) {
		this.page = page;
	}

	public void setActivityId(String activityId) {
		this.activityId = activityId;
	}

	public void setActivityMode(boolean isActivityMode) {
		this.isActivityMode = isActivityMode;
	}

	@Override
	protected String getBusinessUrl() {
		// Activity mode true selects m_7 and false selects m_6; the flag is false when it was
		// never set.
		return isActivityMode ? "/veb-server/m_7.service" : "/veb-server/m_6.service";
	}

	@Override
	protected HttpMethod getHttpMethod() {
		return HttpMethod.HttpMethodPost;
	}

	@Override
	protected MXRequestParams getHttpParams() {
		MXRequestParams params = new MXRequestParams();

		params.put("baseActivityId", activityId);

		// With no page, both paging values are sent as 0; with one, curPage is page.getStart() and
		// pageSize is page.getCount(), both as decimal strings.
		if (page != null) {
			params.put("curPage", String.valueOf(page.getStart()));
			params.put("pageSize", String.valueOf(page.getCount()));
		} else {
			params.put("curPage", "0");
			params.put("pageSize", "0");
		}

		return params;
	}

	@Override
	protected boolean isBusinessBaseUrl() {
		return true;
	}

}
