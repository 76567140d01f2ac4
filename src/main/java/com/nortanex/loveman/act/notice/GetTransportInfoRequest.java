/*
 * Builds the paged POST request for logistics notices, with the response parsed into
 * TransportResultEntity. The body always carries curPage and pageSize from the Page passed to
 * setPage. It adds userInfoId ahead of them only when one has been set.
 */
package com.nortanex.loveman.act.notice;

import com.nortanex.loveman.act.notice.entity.TransportResultEntity;
import com.nortanex.loveman.beans.Page;
import com.nortanex.loveman.json.BaseHttpRequest;
import com.nortanex.loveman.json.HttpMethod;

import net.tsz.afinal.http.MXRequestParams;

/**
 * 
 * 物流信息
 *
 */

public class GetTransportInfoRequest extends BaseHttpRequest<TransportResultEntity> {
    
    /**
     * Required: getHttpParams reads its start and count, so setPage must run before the request is
     * sent.
     */
    private Page page = null;
    /**
     * Optional. While it is null, the userInfoId parameter is left out of the body entirely rather
     * than sent empty.
     */
    private String userInfoId;
    
    /**
     * 获取URL
     * 
     * @return 当前请求的URL
     */

    @Override
    protected String getBusinessUrl() {
        return "/veb-server/mc_1.service";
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
        if (userInfoId!=null) {
            params.addBodyParameter("userInfoId", userInfoId);
        }
        // Both paging values are added on every call, whether or not userInfoId is present.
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

    public void setUserInfoId(String userInfoId) {
        this.userInfoId = userInfoId;
    }

}
