/*
 * Builds a POST to the business server carrying a user id and free text content, both set by the
 * caller, with a String reply.
 */
package com.nortanex.loveman.act.me;

import com.nortanex.loveman.json.BaseHttpRequest;
import com.nortanex.loveman.json.HttpMethod;

import net.tsz.afinal.http.MXRequestParams;

public class SendContentRequest extends BaseHttpRequest<String> {
    private String content;
    private String userInfoId;

    public void setUserInfoId(String userInfoId) {
        this.userInfoId = userInfoId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    protected boolean isBusinessBaseUrl() {
        return true;
    }

    protected String getBusinessUrl() {
        return "/veb-server/v_6.service";
    }

    protected HttpMethod getHttpMethod() {
        return HttpMethod.HttpMethodPost;
    }

    /**
     * Unlike UpdateUserInfoRequest, this request skips no unset fields: both keys are always put.
     */
    protected MXRequestParams getHttpParams() {
        MXRequestParams params = new MXRequestParams();
        params.put("userInfoId", this.userInfoId);
        params.put("content", this.content);
        return params;
    }
}
