/*
 * POST request to a fixed business-server path with one productBaseId parameter, parsed into
 * GoodsBuyResultEntity and consumed by GoodsBuyCallback. BaseHttpRequest calls the overridden
 * hooks when sending.
 */
package com.nortanex.loveman.act.goodsdetail;

import com.nortanex.loveman.act.goodsdetail.entity.GoodsBuyResultEntity;
import com.nortanex.loveman.json.BaseHttpRequest;
import com.nortanex.loveman.json.HttpMethod;

import net.tsz.afinal.http.MXRequestParams;

public class GoodsBuyRequest extends BaseHttpRequest<GoodsBuyResultEntity>
{
	/**
	 * Null until setProductBaseId is called; set it before the request goes out.
	 */
	private String productBaseId = null;

	public void setProductBaseId(String productBaseId)
	{
		this.productBaseId = productBaseId;
	}

	@Override
	protected String getBusinessUrl()
	{
		return "/veb-server/c_4.service";
	}

	/**
	 * post
	 */
	@Override
	protected HttpMethod getHttpMethod()
	{
		return HttpMethod.HttpMethodPost;
	}

	@Override
	protected MXRequestParams getHttpParams()
	{
		MXRequestParams requestParams = new MXRequestParams();
		requestParams.put("productBaseId", productBaseId);
		return requestParams;
	}

	@Override
	protected boolean isBusinessBaseUrl()
	{
		return true;
	}
}
