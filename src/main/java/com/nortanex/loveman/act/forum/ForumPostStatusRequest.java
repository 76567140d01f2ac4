/*
 * Describes a POST request that sends a post id and a user id, with the response typed as Integer.
 * The base request takes the path, method and body from the overrides. Neither parameter is
 * null-checked, so both setters should be called before the request runs.
 */
package com.nortanex.loveman.act.forum;

import com.nortanex.loveman.json.BaseHttpRequest;
import com.nortanex.loveman.json.HttpMethod;

import net.tsz.afinal.http.MXRequestParams;

public class ForumPostStatusRequest extends BaseHttpRequest<Integer> {
    private String postId;
    private String userId;

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    protected String getBusinessUrl() {
        return "/veb-server/f_o8.service";
    }

    @Override
    protected HttpMethod getHttpMethod() {
        return HttpMethod.HttpMethodPost;
    }

    @Override
    protected MXRequestParams getHttpParams() {
        MXRequestParams params = new MXRequestParams();
        params.addBodyParameter("userId", this.userId);
        params.addBodyParameter("postId", this.postId);
        return params;
    }

    @Override
    protected boolean isBusinessBaseUrl() {
        return true;
    }
}
