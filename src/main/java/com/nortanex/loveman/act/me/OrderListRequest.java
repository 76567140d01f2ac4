/*
 * Builds a POST to the business server for one page of a user's orders, with the reply typed as
 * OrderListResultEntity.
 */
package com.nortanex.loveman.act.me;

import com.nortanex.loveman.act.me.entity.OrderListResultEntity;
import com.nortanex.loveman.beans.Page;
import com.nortanex.loveman.json.BaseHttpRequest;
import com.nortanex.loveman.json.HttpMethod;

import net.tsz.afinal.http.MXRequestParams;

public class OrderListRequest extends BaseHttpRequest<OrderListResultEntity> {
    /**
     * Must be set before the request is sent, because getHttpParams reads it without a null check.
     */
    private Page page = null;
    private String userInfoId;

    public void setPage(Page page) {
        this.page = page;
    }

    public void setUserInfoId(String userInfoId) {
        this.userInfoId = userInfoId;
    }

    protected boolean isBusinessBaseUrl() {
        return true;
    }

    protected String getBusinessUrl() {
        return "/veb-server/o_7.service";
    }

    protected HttpMethod getHttpMethod() {
        return HttpMethod.HttpMethodPost;
    }

    protected MXRequestParams getHttpParams() {
        MXRequestParams params = new MXRequestParams();
        params.put("userInfoId", this.userInfoId);
        // The page's start goes as curPage and its count as pageSize; for example, start 2 and
        // count 10 send curPage=2 and pageSize=10.
        params.put("curPage", String.valueOf(this.page.getStart()));
        params.put("pageSize", String.valueOf(this.page.getCount()));
        return params;
    }
}
