/*
 * Describes a POST request that sends three time values and expects a NoticeCountEntity back. The
 * values are read only when getHttpParams builds the body, so the setters must be called before
 * the request goes out.
 */
package com.nortanex.loveman.act.common;

import com.nortanex.loveman.json.BaseHttpRequest;
import com.nortanex.loveman.json.HttpMethod;

import net.tsz.afinal.http.MXRequestParams;

public class GetNoticeCountRequest extends BaseHttpRequest<NoticeCountEntity> {

	/**
	 * Each value starts null and is posted under a key equal to its field name, so lTime goes out
	 * as lTime.
	 */
	private String lTime = null;
	private String sTime = null;
	private String fTime = null;
	
	@Override
	protected String getBusinessUrl() {
		return "/veb-server/mc_7.service";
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
		params.addBodyParameter("lTime", lTime);
		params.addBodyParameter("sTime", sTime);
		params.addBodyParameter("fTime", fTime);
		return params;
	}

	public void setfTime(String fTime) {
		this.fTime = fTime;
	}

	public void setlTime(String lTime) {
		this.lTime = lTime;
	}

	public void setsTime(String sTime) {
		this.sTime = sTime;
	}

}
