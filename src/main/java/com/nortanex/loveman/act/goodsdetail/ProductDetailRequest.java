/*
 * POST request to /veb-server/v_2.service on the business base URL, whose reply is typed as a raw
 * String. It sends userInfoId, productBaseInfoId and Sid, which callers fill through the setters
 * before the request is sent.
 */
package com.nortanex.loveman.act.goodsdetail;

import com.nortanex.loveman.json.BaseHttpRequest;
import com.nortanex.loveman.json.HttpMethod;

import net.tsz.afinal.http.MXRequestParams;

public class ProductDetailRequest extends BaseHttpRequest<String> {
    private String productBaseInfoId;
    private String sid;
    private String userInfoId;

    @Override
    protected String getBusinessUrl() {
        return "/veb-server/v_2.service";
    }

    @Override
    protected HttpMethod getHttpMethod() {
        return HttpMethod.HttpMethodPost;
    }

    @Override
    protected MXRequestParams getHttpParams() {
        MXRequestParams params = new MXRequestParams();
        params.put("userInfoId", userInfoId);
        params.put("productBaseInfoId", productBaseInfoId);
        // The parameter key is "Sid" with a capital S, while the field is sid.
        params.put("Sid", sid);
        return params;
    }

    @Override
    protected boolean isBusinessBaseUrl() {
        return true;
    }

    public void setProductBaseInfoId(String productBaseInfoId) {
        this.productBaseInfoId = productBaseInfoId;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public void setUserInfoId(String userInfoId) {
        this.userInfoId = userInfoId;
    }
}
