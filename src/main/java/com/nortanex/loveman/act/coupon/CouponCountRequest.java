/*
 * Describes a POST request for a user's coupon count, with the result parsed into
 * CouponCountDataEntity. The caller sets the user id, which is sent as the only body field, and
 * the overrides supply the path, method and body to the base class.
 */
package com.nortanex.loveman.act.coupon;

import com.nortanex.loveman.act.coupon.entity.CouponCountDataEntity;
import com.nortanex.loveman.json.BaseHttpRequest;
import com.nortanex.loveman.json.HttpMethod;

import net.tsz.afinal.http.MXRequestParams;

/**
 * 查询优惠券数量
 */
public class CouponCountRequest extends BaseHttpRequest<CouponCountDataEntity> {
    private String userId;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    protected String getBusinessUrl() {
        return "/veb-server/v_9.service";
    }

    @Override
    protected HttpMethod getHttpMethod() {
        return HttpMethod.HttpMethodPost;
    }

    @Override
    protected MXRequestParams getHttpParams() {
        MXRequestParams params = new MXRequestParams();
        params.addBodyParameter("userInfoId", userId);
        return params;
    }

    @Override
    protected boolean isBusinessBaseUrl() {
        return true;
    }
}
