/*
 * Builds the POST request for one page of a user's coupons in a given state; MyCouponFragment sets
 * user id, page and state before each send, and CouponRequestCallback receives the parsed
 * CouponDataEntity.
 */
package com.nortanex.loveman.act.coupon;

import com.nortanex.loveman.act.coupon.entity.CouponDataEntity;
import com.nortanex.loveman.beans.Page;
import com.nortanex.loveman.json.BaseHttpRequest;
import com.nortanex.loveman.json.HttpMethod;

import net.tsz.afinal.http.MXRequestParams;

public class CouponListRequest extends BaseHttpRequest<CouponDataEntity> {

    private String userId;
    private Page page;
    private int state;

    public void setState(int state) {
        this.state = state;
    }

    /**
     * Must be set before the parameters are built, since getHttpParams reads the page's start and
     * count without a null check.
     */
    public void setPage(Page page) {
        this.page = page;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    protected String getBusinessUrl() {
        return "/veb-server/v_8.service";
    }

    @Override
    protected HttpMethod getHttpMethod() {
        return HttpMethod.HttpMethodPost;
    }

    @Override
    protected MXRequestParams getHttpParams() {
        // MyCouponFragment adds one to its page's start after each successful load, so curPage
        // works as a page index.
        MXRequestParams params = new MXRequestParams();
        params.addBodyParameter("userInfoId", userId);
        params.addBodyParameter("state", String.valueOf(state));
        // 每页开始
        params.addBodyParameter("curPage", String.valueOf(page.getStart()));
        // 每页加载数
        params.addBodyParameter("pageSize", String.valueOf(page.getCount()));
        return params;
    }

    @Override
    protected boolean isBusinessBaseUrl() {
        return true;
    }
}
