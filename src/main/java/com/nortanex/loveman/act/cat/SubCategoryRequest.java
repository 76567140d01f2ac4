/*
 * Describes the POST request for the sub-categories of one top-level category, typed to yield a
 * SecondLevelResultEntity. Callers set the category id before starting it, as loadSubCategories
 * does.
 */
package com.nortanex.loveman.act.cat;

import com.nortanex.loveman.act.cat.entity.SecondLevelResultEntity;
import com.nortanex.loveman.json.BaseHttpRequest;
import com.nortanex.loveman.json.HttpMethod;

import net.tsz.afinal.http.MXRequestParams;

public class SubCategoryRequest extends BaseHttpRequest<SecondLevelResultEntity>
{

    private int appModule;
    private String categoryId;

    public SubCategoryRequest()
    {
        appModule = 2;
        categoryId = null;
    }

    @Override
    protected String getBusinessUrl()
    {
        return "/veb-server/c_2.service";
    }

    @Override
    protected HttpMethod getHttpMethod()
    {
        return HttpMethod.HttpMethodPost;
    }

    @Override
    protected MXRequestParams getHttpParams()
    {
        MXRequestParams params = new MXRequestParams();
        params.put("appModule", String.valueOf(appModule));
        // Without a category id the parameter is left out entirely rather than sent empty, while
        // appModule is always sent as 2.
        if(categoryId != null)
            params.put("categoryInfoId", categoryId);
        return params;
    }

    @Override
    protected boolean isBusinessBaseUrl()
    {
        return true;
    }

    public void setCategoryId(String s)
    {
        // Read only when getHttpParams builds the parameters, so it must be set before the request
        // starts.
        categoryId = s;
    }
}
