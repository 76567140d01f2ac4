/*
 * Request that sends a post id and user id as POST body parameters to a fixed service path on the
 * business base URL. The reply is expected as a String. Both setters need to be called before the
 * request is sent, or those parameters are empty.
 */
package com.nortanex.loveman.act.forum;

import com.nortanex.loveman.json.BaseHttpRequest;
import com.nortanex.loveman.json.HttpMethod;

import net.tsz.afinal.http.MXRequestParams;

public class LikePostRequest extends BaseHttpRequest<String> {

    private String postId;

    private String userId;

    @Override
    protected String getBusinessUrl() {
        // This path is added to the business base URL because isBusinessBaseUrl returns true.
        return "/veb-server/f_o5.service";
    }

    @Override
    protected com.nortanex.loveman.json.HttpMethod getHttpMethod() {
        return HttpMethod.HttpMethodPost;
    }

    @Override
    protected MXRequestParams getHttpParams() {
        MXRequestParams requestParams = new MXRequestParams();
        requestParams.addBodyParameter("postId", postId);
        requestParams.addBodyParameter("userId", userId);
        return requestParams;
    }

    @Override
    protected boolean isBusinessBaseUrl() {
        return true;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

}
