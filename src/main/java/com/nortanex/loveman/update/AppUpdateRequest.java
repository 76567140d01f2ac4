/*
 * Sends a POST to the "/veb-server/s_3.service" business path with the channel and the current
 * version, which getHttpParams puts into the params when the request is built. Set both before
 * sending. The type argument names UpdateResultEntity as the result type.
 */
package com.nortanex.loveman.update;

import com.nortanex.loveman.json.BaseHttpRequest;
import com.nortanex.loveman.json.HttpMethod;
import com.nortanex.loveman.update.entity.UpdateResultEntity;

import net.tsz.afinal.http.MXRequestParams;

/**
 * 检查新版本：渠道与当前版本号，返回该渠道的最新版本信息
 */
public class AppUpdateRequest extends BaseHttpRequest<UpdateResultEntity> {

	private String channel;
	private String version;

	public void setChannel(String channel) {
		this.channel = channel;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	@Override
	protected String getBusinessUrl() {
		return "/veb-server/s_3.service";
	}

	@Override
	protected HttpMethod getHttpMethod() {
		return HttpMethod.HttpMethodPost;
	}

	@Override
	protected MXRequestParams getHttpParams() {
		MXRequestParams params = new MXRequestParams();
		params.put("channel", channel);
		params.put("version", version);
		return params;
	}

	@Override
	protected boolean isBusinessBaseUrl() {
		return true;
	}
}
