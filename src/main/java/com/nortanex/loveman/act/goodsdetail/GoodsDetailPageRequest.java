/*
 * POST request for one page of a product's goods detail data, parsed into GoodsDetailResultEntity.
 * Callers set the product id, the page index and, optionally, the user id before sending, and
 * BaseHttpRequest then reads the parameters from getHttpParams.
 */
package com.nortanex.loveman.act.goodsdetail;

import com.nortanex.loveman.act.goodsdetail.entity.GoodsDetailResultEntity;
import com.nortanex.loveman.json.BaseHttpRequest;
import com.nortanex.loveman.json.HttpMethod;

import net.tsz.afinal.http.MXRequestParams;

public class GoodsDetailPageRequest extends
		BaseHttpRequest<GoodsDetailResultEntity>
{
	private String productBaseId = null;
	private int curPage = 0;
	private String userInfoId = null;

	public void setCurPage(int curPage)
	{
		this.curPage = curPage;
	}

	public void setProductBaseId(String productBaseId)
	{
		this.productBaseId = productBaseId;
	}

	public void setUserInfoId(String userInfoId)
	{
		this.userInfoId = userInfoId;
	}

	@Override
	protected String getBusinessUrl()
	{
		return "/veb-server/c_5.service";
	}

	@Override
	protected HttpMethod getHttpMethod()
	{
		return HttpMethod.HttpMethodPost;
	}

	@Override
	protected MXRequestParams getHttpParams()
	{
		MXRequestParams requestParams = new MXRequestParams();
		// String.valueOf turns an unset product id into the text "null" instead of passing null
		// through.
		requestParams.put("productBaseId", String.valueOf(productBaseId));
		requestParams.put("curPage", String.valueOf(curPage));
		// Page size is fixed at 2 per page, and curPage defaults to 0.
		requestParams.put("pageSize", String.valueOf(2));

		// The user id is sent only when set, so requests without a user leave it out.
		if (userInfoId != null)
		{
			requestParams.put("userInfoId", String.valueOf(userInfoId));
		}

		return requestParams;
	}

	@Override
	protected boolean isBusinessBaseUrl()
	{
		return true;
	}

}
