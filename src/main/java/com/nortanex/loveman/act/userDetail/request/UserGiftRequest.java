/*
 * POST request with an empty body that fetches the gifts available to give. It is parsed into the
 * same GetUserRecGifstEntity wrapper used for gift records.
 */
package com.nortanex.loveman.act.userDetail.request;

import com.nortanex.loveman.act.userDetail.entity.GetUserRecGifstEntity;
import com.nortanex.loveman.json.BaseHttpRequest;
import com.nortanex.loveman.json.HttpMethod;

import net.tsz.afinal.http.MXRequestParams;

/**
 * 可赠送的礼物
 */
public class UserGiftRequest extends BaseHttpRequest<GetUserRecGifstEntity> {

	@Override
	protected String getBusinessUrl() {
		return "/veb-server/gf_1.service";
	}

	@Override
	protected HttpMethod getHttpMethod() {
		return HttpMethod.HttpMethodPost;
	}

	@Override
	protected MXRequestParams getHttpParams() {
		// Takes no input, so each call returns a new, empty parameter set.
		return new MXRequestParams();
	}

	@Override
	protected boolean isBusinessBaseUrl() {
		return true;
	}
}
