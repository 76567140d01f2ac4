/*
 * Builds a POST request that sends one log entry to the log service path on the business base URL,
 * with a String result. A caller sets the type and any optional fields, and getHttpParams turns
 * them into form body parameters when the request is built.
 */
package com.nortanex.loveman.act.common;

import com.nortanex.loveman.json.BaseHttpRequest;
import com.nortanex.loveman.json.HttpMethod;

import net.tsz.afinal.http.MXRequestParams;

public class CommonLogRequest extends BaseHttpRequest<String> {
	private int logType;								//日志类型
	private String externalId = null;					//关联业务ID
	private String externalParams = null;				//扩展参数
	private String name;								//名称
	private String logTime;								//访问时间

	@Override
	protected String getBusinessUrl() {
		return "/veb-server/log.service";
	}

	@Override
	protected HttpMethod getHttpMethod() {
		return HttpMethod.HttpMethodPost;
	}

	@Override
	protected MXRequestParams getHttpParams() {
		MXRequestParams ret = new MXRequestParams();

		// logType is always sent; it is 0 if setLogType was never called.
		ret.addBodyParameter("logType", String.valueOf(logType));
		// Each optional field is added only when it is not null, so an unset field is left out of
		// the body rather than sent empty.
		if (null != externalId) {
			ret.addBodyParameter("externalId", externalId);
		}
		if (null != externalParams) {
			ret.addBodyParameter("externalParams", externalParams);
		}
		if (null != name) {
			ret.addBodyParameter("name", name);
		}
		if (null != logTime) {
			ret.addBodyParameter("logTime", logTime);
		}
		return ret;
	}
	
	@Override
	protected boolean isBusinessBaseUrl() {
		return true;
	}

	/**
	 * 设置业务ID
	 */
	public void setExternalId(String externalId) {
		this.externalId = externalId;
	}

	/**
	 * 设置扩展参数
	 */
	public void setExternalParams(String externalParams) {
		this.externalParams = externalParams;
	}

	/**
	 * 设置访问时间
	 */
	public void setLogTime(String logTime) {
		this.logTime = logTime;
	}

	/**
	 * 设置日志类型
	 */
	public void setLogType(int logType) {
		this.logType = logType;
	}

	/**
	 * 设置名称
	 */
	public void setName(String name) {
		this.name = name;
	}
}
