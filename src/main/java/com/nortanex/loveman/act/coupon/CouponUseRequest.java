/*
 * Builds a POST request carrying a user id and a coupon id in its body, with a String result; both
 * setters should run before the request is sent, or nulls are passed as the values.
 */
package com.nortanex.loveman.act.coupon;

import com.nortanex.loveman.json.BaseHttpRequest;
import com.nortanex.loveman.json.HttpMethod;

import net.tsz.afinal.http.MXRequestParams;

/**
 * 使用优惠券
 */
public class CouponUseRequest extends BaseHttpRequest<String> {
    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    private String userId;
    private String couponId;

    @Override
    protected String getBusinessUrl() {
        return "/veb-server/c_15.service";
    }

    @Override
    protected HttpMethod getHttpMethod() {
        return HttpMethod.HttpMethodPost;
    }

    @Override
    protected MXRequestParams getHttpParams() {
        MXRequestParams params = new MXRequestParams();
        params.addBodyParameter("userInfoId", userId);
        params.addBodyParameter("couponId", couponId);
        return params;
    }

    @Override
    protected boolean isBusinessBaseUrl() {
        return true;
    }
}
