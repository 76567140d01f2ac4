/*
 * Describes the POST request that fetches the top-level category list, typed to yield a
 * CategoryResultEntity. The base request class calls these overrides to build the call. The only
 * parameter sent is appModule.
 */
package com.nortanex.loveman.act.cat;

import com.nortanex.loveman.act.cat.entity.CategoryResultEntity;
import com.nortanex.loveman.json.BaseHttpRequest;
import com.nortanex.loveman.json.HttpMethod;

import net.tsz.afinal.http.MXRequestParams;

public class CategoryListRequest extends BaseHttpRequest<CategoryResultEntity>
{

    private int appModule;

    public CategoryListRequest()
    {
        // appModule is fixed at 2 and has no setter, so every request sends appModule=2.
        appModule = 2;
    }

    @Override
    protected String getBusinessUrl()
    {
        return "/veb-server/c_1.service";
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
        return params;
    }

    @Override
    protected boolean isBusinessBaseUrl()
    {
        return true;
    }
}
