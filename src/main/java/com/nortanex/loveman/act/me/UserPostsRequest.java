/*
 * Builds a POST to the business server for one page of the posts a user wrote, with the reply read
 * as an array of ForumPostItemEntity.
 */
package com.nortanex.loveman.act.me;

import com.nortanex.loveman.act.forum.entity.ForumPostItemEntity;
import com.nortanex.loveman.beans.Page;
import com.nortanex.loveman.json.BaseHttpRequest;
import com.nortanex.loveman.json.HttpMethod;

import net.tsz.afinal.http.MXRequestParams;

public class UserPostsRequest extends BaseHttpRequest<ForumPostItemEntity[]> {
    /**
     * Must be set before sending, because start and count are read from it with no null check.
     */
    private Page page;
    private String userId;

    public void setPage(Page page) {
        this.page = page;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    protected boolean isBusinessBaseUrl() {
        return true;
    }

    protected String getBusinessUrl() {
        return "/veb-server/f_o10.service";
    }

    protected HttpMethod getHttpMethod() {
        return HttpMethod.HttpMethodPost;
    }

    protected MXRequestParams getHttpParams() {
        MXRequestParams params = new MXRequestParams();
        // Parameters are added with addBodyParameter instead of put, unlike the other requests
        // here; for example, start 1 and count 10 send page=1 and count=10.
        params.addBodyParameter("userId", this.userId);
        params.addBodyParameter("page", String.valueOf(this.page.getStart()));
        params.addBodyParameter("count", String.valueOf(this.page.getCount()));
        return params;
    }

    protected Class<ForumPostItemEntity[]> getClassName() {
        return ForumPostItemEntity[].class;
    }
}
