/*
 * POST request, typed to return a ForumSectionItemEntity, that sends one activity id as the body
 * parameter "id". Unlike ActivityDetailRequest, it has no getter for the id.
 */
package com.nortanex.loveman.act.forum;

import com.nortanex.loveman.act.forum.entity.ForumSectionItemEntity;
import com.nortanex.loveman.json.BaseHttpRequest;
import com.nortanex.loveman.json.HttpMethod;

import net.tsz.afinal.http.MXRequestParams;

/**
 * API-Id: f_11
 */
public class ForumActivityRequest extends BaseHttpRequest<ForumSectionItemEntity> {
	private String activityId;
	
	public void setActivityId(String activityId) {
		this.activityId = activityId;
	}
	
	@Override
	protected String getBusinessUrl() {
		return "/veb-server/f_11.service";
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
		MXRequestParams requestParams = new MXRequestParams();

		// activityId must be set through setActivityId before the request is built.
		requestParams.addBodyParameter("id", activityId);
		return requestParams;
	}

}
