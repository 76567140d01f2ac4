/*
 * Builds the POST that asks the server for an Alipay order for one music item and user, parsed
 * into AlipayResultEntity. The Alipay callbacks pass the result's reqStr to the activity's
 * runInBackground.
 */
package com.nortanex.loveman.act.song;

import com.nortanex.loveman.act.goodsdetail.entity.AlipayResultEntity;
import com.nortanex.loveman.json.BaseHttpRequest;
import com.nortanex.loveman.json.HttpMethod;

import net.tsz.afinal.http.MXRequestParams;

public class AlipayOrderRequest extends
		BaseHttpRequest<AlipayResultEntity> {

	private String musicId;
	private String userInfoId;

	public void setMusicId(String musicId) {
		this.musicId = musicId;
	}

	public void setUserInfoId(String userInfoId) {
		this.userInfoId = userInfoId;
	}

	@Override
	protected String getBusinessUrl() {
		return "/veb-server/ip_7.service";
	}

	@Override
	protected HttpMethod getHttpMethod() {
		return HttpMethod.HttpMethodPost;
	}

	@Override
	protected MXRequestParams getHttpParams() {
		MXRequestParams params = new MXRequestParams();
		// If the setters were not called, the ids are sent as null.
		params.addBodyParameter("musicId", musicId);
		// musicType is always sent as 2, the same value WeChatOrderRequest sends.
		params.addBodyParameter("musicType", String.valueOf(2));
		params.addBodyParameter("userInfoId", userInfoId);
		return params;
	}

	@Override
	protected boolean isBusinessBaseUrl() {
		return true;
	}
}
