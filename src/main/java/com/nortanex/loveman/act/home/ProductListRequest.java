/*
 * Defines the GET request for one page of products. The page number and page size are read from a
 * Page object supplied beforehand through setPage.
 */
package com.nortanex.loveman.act.home;

import com.nortanex.loveman.beans.Page;
import com.nortanex.loveman.beans.ProductListResultEntity;
import com.nortanex.loveman.json.BaseHttpRequest;
import com.nortanex.loveman.json.HttpMethod;

import net.tsz.afinal.http.MXRequestParams;

public class ProductListRequest extends BaseHttpRequest<ProductListResultEntity> {
 // curPage, pageSize
    private Page page = null;
    
    /**
     * Must be called before the parameters are built, because getHttpParams reads the page.
     */
    public void setPage(Page page) {
        this.page = page;
    }

    @Override
    protected String getBusinessUrl() {
        return "/veb-server/m_5.service";
    }

    @Override
    protected HttpMethod getHttpMethod() {
        return HttpMethod.HttpMethodGet;
    }

    @Override
    protected MXRequestParams getHttpParams() {
        MXRequestParams params = new MXRequestParams();
        // The value sent is whatever start holds; ProductListCallback raises it by one per page
        // received.
        params.put("curPage", String.valueOf(page.getStart()));
        params.put("pageSize", String.valueOf(page.getCount()));
        return params;
    }

    @Override
    protected boolean isBusinessBaseUrl() {
        return true;
    }

}
