/*
 * Describes a POST with no parameters to the configuration service, whose response is parsed as
 * ConfigResultEntity, the type that WelcomeConfigCallback casts its result to.
 */
package com.nortanex.loveman.act;

import com.nortanex.loveman.act.entity.ConfigResultEntity;
import com.nortanex.loveman.json.BaseHttpRequest;
import com.nortanex.loveman.json.HttpMethod;

import net.tsz.afinal.http.MXRequestParams;

public class ConfigRequest  extends BaseHttpRequest<ConfigResultEntity>
{
	@Override
	protected String getBusinessUrl()
	{
		return "/veb-server/s_1.service";
	}

	@Override
	protected HttpMethod getHttpMethod()
	{
		return HttpMethod.HttpMethodPost;
	}

	@Override
	protected MXRequestParams getHttpParams()
	{
		return new MXRequestParams();
	}

	@Override
	protected boolean isBusinessBaseUrl()
	{
		return true;
	}
}
