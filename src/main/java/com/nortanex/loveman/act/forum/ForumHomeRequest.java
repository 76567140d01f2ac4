/*
 * POST request for the forum home data, typed as ForumnMainDataEntity, the type that
 * HomeLoadListener unpacks into banners, hot banners and sections.
 */
package com.nortanex.loveman.act.forum;

import com.nortanex.loveman.act.forum.entity.ForumnMainDataEntity;
import com.nortanex.loveman.json.BaseHttpRequest;
import com.nortanex.loveman.json.HttpMethod;

import net.tsz.afinal.http.MXRequestParams;

/**
 * API-Id: f_o1
 */
public class ForumHomeRequest extends BaseHttpRequest<ForumnMainDataEntity> {


	@Override
	protected String getBusinessUrl() {
		return "/veb-server/f_o1.service";
	}

	@Override
	protected boolean isBusinessBaseUrl() {
		return true;
	}

	@Override
	protected HttpMethod getHttpMethod() {
		return HttpMethod.HttpMethodPost;
	}

	@Override
	protected MXRequestParams getHttpParams() {
		// The body is left empty, so the request carries no parameters.
		MXRequestParams requestParams = new MXRequestParams();

		return requestParams;
	}

}
