/*
 * Builds the GET for the personal-data service, carrying three identifiers and expecting a string
 * result. Each setter writes to a field other than its namesake, so the net effect is:
 * setSessionId's value is sent as sid, setTempUserId's as tempUserInfoId and setCurUserId's as
 * curUserInfoId.
 */
package com.nortanex.loveman.act;

import com.nortanex.loveman.json.BaseHttpRequest;
import com.nortanex.loveman.json.HttpMethod;

import net.tsz.afinal.http.MXRequestParams;

public class PersonaldataRequest extends BaseHttpRequest<String>
{
	private String sessionId; 
	private String tempUserId;
	private String curUserId;
	
	public void setSessionId(String sessionId)
	{
		this.curUserId = sessionId; 
	}
	
	public void setTempUserId(String tempUserId)
	{
		this.sessionId = tempUserId; 
	}
	
	public void setCurUserId(String curUserId)
	{
		this.tempUserId = curUserId; 
	}

	@Override
	protected String getBusinessUrl()
	{
		return "/veb-user/u_11.service";
	}

	@Override
	protected HttpMethod getHttpMethod()
	{
		return HttpMethod.HttpMethodGet;
	}

	@Override
	protected MXRequestParams getHttpParams()
	{
		MXRequestParams params = new MXRequestParams();
		params.put("tempUserInfoId", this.sessionId);
		params.put("curUserInfoId", this.tempUserId);
		params.put("sid", this.curUserId);
		return params;
	}

	@Override
	protected boolean isBusinessBaseUrl()
	{
		// Unlike the other requests here, this one returns false from isBusinessBaseUrl.
		return false;
	}

}
