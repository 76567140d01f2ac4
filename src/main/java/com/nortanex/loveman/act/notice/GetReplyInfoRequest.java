/*
 * Builds the paged POST request for reply notices, with the response parsed into
 * ReplyResultEntity. The endpoint is fixed, and the body carries curPage and pageSize taken from
 * the Page passed to setPage.
 */
package com.nortanex.loveman.act.notice;

import com.nortanex.loveman.act.notice.entity.ReplyResultEntity;
import com.nortanex.loveman.beans.Page;
import com.nortanex.loveman.json.BaseHttpRequest;
import com.nortanex.loveman.json.HttpMethod;

import net.tsz.afinal.http.MXRequestParams;

/**
 * 
 * 评论信息
 *
 */

public class GetReplyInfoRequest extends BaseHttpRequest<ReplyResultEntity> {
    
    /**
     * Must be set through setPage before the request is sent, because getHttpParams reads its
     * start and count without a null check.
     */
    private Page page = null;
    
    /**
     * 获取URL
     * 
     * @return 当前请求的URL
     */

    @Override
    protected String getBusinessUrl() {
        return "/veb-server/mc_6.service";
    }

    /**
     * 获取网络请求方式，默认POST
     * 
     * @return HttpMethod
     */
    @Override
    protected HttpMethod getHttpMethod() {
        return HttpMethod.HttpMethodPost;
    }

    /**
     * 获取网络请求参数
     * 
     * @return 请求的所有参数
     */

    @Override
    protected MXRequestParams getHttpParams() {
        MXRequestParams params = new MXRequestParams();
        // The activities keep start as a running count of pages already loaded, so this is sent as
        // the page number.
        params.addBodyParameter("curPage", String.valueOf(page.getStart()));
        params.addBodyParameter("pageSize", String.valueOf(page.getCount()));
        return params;
    }

    @Override
    protected boolean isBusinessBaseUrl() {
        return true;
    }

    public void setPage(Page page) {
        this.page = page;
    }

}
