/*
 * Builds a POST to the business server that sends a user id and a string of product ids, with a
 * String reply; the caller sets both fields before the request is sent.
 */
package com.nortanex.loveman.act.me;

import com.nortanex.loveman.json.BaseHttpRequest;
import com.nortanex.loveman.json.HttpMethod;

import net.tsz.afinal.http.MXRequestParams;

public class DeleteProductsRequest extends BaseHttpRequest<String> {
    /**
     * Sent as given under the productBaseInfoIds key; putting several ids into this one string is
     * left to the caller.
     */
    private String productBaseInfoIds;
    private String userInfoId;

    public void setUserInfoId(String userInfoId) {
        this.userInfoId = userInfoId;
    }

    public void setProductBaseInfoIds(String productBaseInfoIds) {
        this.productBaseInfoIds = productBaseInfoIds;
    }

    protected boolean isBusinessBaseUrl() {
        return true;
    }

    protected String getBusinessUrl() {
        return "/veb-server/v_3.service";
    }

    protected HttpMethod getHttpMethod() {
        return HttpMethod.HttpMethodPost;
    }

    protected MXRequestParams getHttpParams() {
        MXRequestParams params = new MXRequestParams();
        params.put("userInfoId", this.userInfoId);
        params.put("productBaseInfoIds", this.productBaseInfoIds);
        return params;
    }
}
