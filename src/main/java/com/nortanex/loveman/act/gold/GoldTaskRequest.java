/*
 * Sends a POST with an empty form body to the business base URL and parses the reply as
 * GoldTaskResultEntity, which TaskDataListener uses to fill in the gold balance, check-in streak
 * and task list.
 */
package com.nortanex.loveman.act.gold;

import com.nortanex.loveman.act.gold.entity.GoldTaskResultEntity;
import com.nortanex.loveman.json.BaseHttpRequest;
import com.nortanex.loveman.json.HttpMethod;

import net.tsz.afinal.http.MXRequestParams;

/**
 * 金币余额、签到和任务
 */
public class GoldTaskRequest extends BaseHttpRequest<GoldTaskResultEntity> {

	@Override
	protected String getBusinessUrl() {
		return "/veb-server/g_1.service";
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
