/*
 * Describes a POST request with no settable fields whose response is a TransPushResultEntity
 * holding an array of push items.
 */
package com.nortanex.loveman.act.common;

import com.nortanex.loveman.json.BaseHttpRequest;
import com.nortanex.loveman.json.HttpMethod;

import net.tsz.afinal.http.MXRequestParams;

public class GetTransMessageRequest extends BaseHttpRequest<TransPushResultEntity>{

	
	@Override
	protected String getBusinessUrl() {
		return "/veb-server/mc_9.service";
	}

	@Override
	protected HttpMethod getHttpMethod(){
		return HttpMethod.HttpMethodPost;
	}
	
	@Override
	protected boolean isBusinessBaseUrl() {
		return true;
	}
	
	@Override
	protected MXRequestParams getHttpParams() {
		MXRequestParams params = new MXRequestParams();
		// The penetrateType value is fixed to the string "1" on every call.
		params.addBodyParameter("penetrateType", "1");
		return params;
	}

	
}
