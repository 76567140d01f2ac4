/*
 * Builds the POST request for one page of a product's assessments, with the response typed as
 * GetAssessResultEntity.
 */
package com.nortanex.loveman.act;

import com.nortanex.loveman.act.entity.GetAssessResultEntity;
import com.nortanex.loveman.beans.Page;
import com.nortanex.loveman.json.BaseHttpRequest;
import com.nortanex.loveman.json.HttpMethod;

import net.tsz.afinal.http.MXRequestParams;

public class AssessListRequest extends BaseHttpRequest<GetAssessResultEntity>
{
	/**
	 * Must be set before the request builds its parameters; getStart() is sent as the page number
	 * and getCount() as the page size.
	 */
	private Page page;
	private String productBaseId;
	
	public void setPage(Page page)
	{
		this.page = page;
	}
	
	public void setProductBaseId(String productBaseId)
	{
		this.productBaseId = productBaseId;
	}
	
	@Override
	protected String getBusinessUrl()
	{
		return "/veb-server/c_8.service";
	}

	@Override
	protected HttpMethod getHttpMethod()
	{
		return HttpMethod.HttpMethodPost;
	}

	@Override
	protected MXRequestParams getHttpParams()
	{
		// Example: a page with start 2 and count 10 yields curPage "2" and pageSize "10", both
		// sent as strings.
		MXRequestParams params = new MXRequestParams();
		params.put("productBaseId", this.productBaseId);
		params.put("curPage", String.valueOf(this.page.getStart()));
		params.put("pageSize", String.valueOf(this.page.getCount()));
		
		return params;
	}

	@Override
	protected boolean isBusinessBaseUrl()
	{
     	return true;
	}
}
