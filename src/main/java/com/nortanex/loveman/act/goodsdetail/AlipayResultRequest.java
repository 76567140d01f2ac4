/*
 * Builds a POST to a fixed business-server path carrying one orderCode parameter, with the
 * response typed as AlipayResultEntity. BaseHttpRequest calls the overridden hooks to assemble and
 * send it.
 */
package com.nortanex.loveman.act.goodsdetail;

import com.nortanex.loveman.act.goodsdetail.entity.AlipayResultEntity;
import com.nortanex.loveman.json.BaseHttpRequest;
import com.nortanex.loveman.json.HttpMethod;

import net.tsz.afinal.http.MXRequestParams;

public class AlipayResultRequest extends BaseHttpRequest<AlipayResultEntity>
{
	/**
	 * Stays null until setOrderCode is called, so set it before the request is sent.
	 */
	private String orderCode = null;

	public void setOrderCode(String orderCode)
	{
		this.orderCode = orderCode;
	}

	@Override
	protected String getBusinessUrl()
	{
		return "/veb-server/ip_2.service";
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
		requestParams.put("orderCode", orderCode);
		return requestParams;
	}

	@Override
	protected boolean isBusinessBaseUrl()
	{
		return true;
	}
}
