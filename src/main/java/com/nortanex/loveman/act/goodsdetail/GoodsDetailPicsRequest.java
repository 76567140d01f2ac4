/*
 * GET request for a product's detail pictures, parsed into GoodsDetailPicsDataEntity. Callers set
 * the product id and optionally the user id, and getHttpParams adds them with fixed paging.
 */
package com.nortanex.loveman.act.goodsdetail;

import com.nortanex.loveman.act.goodsdetail.entity.GoodsDetailPicsDataEntity;
import com.nortanex.loveman.json.BaseHttpRequest;
import com.nortanex.loveman.json.HttpMethod;

import net.tsz.afinal.http.MXRequestParams;

public class GoodsDetailPicsRequest extends
		BaseHttpRequest<GoodsDetailPicsDataEntity>
{
	private String productBaseId;
	private String userInfoId;

	public void setUserInfoId(String userInfoId)
	{
		this.userInfoId = userInfoId;
	}

	public void setProductBaseId(String productBaseId)
	{
		this.productBaseId = productBaseId;
	}

	@Override
	protected String getBusinessUrl()
	{
		return "/veb-server/c_9.service";
	}

	/**
	 * get
	 */
	@Override
	protected HttpMethod getHttpMethod()
	{
		return HttpMethod.HttpMethodGet;
	}

	@Override
	protected MXRequestParams getHttpParams()
	{
		MXRequestParams requestParams = new MXRequestParams();
		// The user id is optional and is omitted when unset.
		if (userInfoId != null)
		{
			requestParams.addBodyParameter("userInfoId", userInfoId);
		}

		// Paging is pinned to page 0 with up to 100 entries, so a single call returns the whole
		// list as long as it holds 100 or fewer.
		requestParams.addBodyParameter("curPage", "0");
		requestParams.addBodyParameter("pageSize", "100");
		requestParams.addBodyParameter("productBaseId", productBaseId);
		return requestParams;
	}

	@Override
	protected boolean isBusinessBaseUrl()
	{
		return true;
	}

}
