/*
 * Describes a POST call to a fixed service path on the business base URL, with the result typed as
 * ForumPostItemEntity. The request body carries only the activity id, under the name "id".
 */
package com.nortanex.loveman.act.forum;

import com.nortanex.loveman.act.forum.entity.ForumPostItemEntity;
import com.nortanex.loveman.json.BaseHttpRequest;
import com.nortanex.loveman.json.HttpMethod;

import net.tsz.afinal.http.MXRequestParams;

/**
 * API-Id: f_5
 */
public class ActivityDetailRequest extends BaseHttpRequest<ForumPostItemEntity> {
	private String activityId;
	
	public String getActivityId() {
		return activityId;
	}

	public void setActivityId(String activityId) {
		this.activityId = activityId;
	}
	
	@Override
	protected String getBusinessUrl() {
		return "/veb-server/f_5.service";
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

		// activityId is sent exactly as set, so setActivityId has to be called before the request
		// is built.
		requestParams.addBodyParameter("id", activityId);
		return requestParams;
	}
}
