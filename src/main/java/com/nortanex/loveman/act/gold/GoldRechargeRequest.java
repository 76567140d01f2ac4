/*
 * Fetches the recharge options by POST with an empty body, typed as GoldRechargeListResultEntity.
 */
package com.nortanex.loveman.act.gold;

import com.nortanex.loveman.act.gold.entity.GoldRechargeListResultEntity;
import com.nortanex.loveman.json.BaseHttpRequest;
import com.nortanex.loveman.json.HttpMethod;

import net.tsz.afinal.http.MXRequestParams;

/**
 * 金币充值选项
 */
public class GoldRechargeRequest extends BaseHttpRequest<GoldRechargeListResultEntity> {

	@Override
	protected String getBusinessUrl() {
		return "/veb-server/g_2.service";
	}

	@Override
	protected HttpMethod getHttpMethod() {
		return HttpMethod.HttpMethodPost;
	}

	@Override
	protected MXRequestParams getHttpParams() {
		// No fields are needed; an empty params object is returned instead of null.
		return new MXRequestParams();
	}

	@Override
	protected boolean isBusinessBaseUrl() {
		return true;
	}
}
