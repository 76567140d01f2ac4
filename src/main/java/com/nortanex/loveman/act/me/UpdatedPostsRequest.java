/*
 * Builds a POST to the business server for one page of a user's forum posts. It passes a page
 * start, a page size and an update time, and names ForumPostItemEntity[] as the type of the reply.
 */
package com.nortanex.loveman.act.me;

import com.nortanex.loveman.act.forum.entity.ForumPostItemEntity;
import com.nortanex.loveman.beans.Page;
import com.nortanex.loveman.json.BaseHttpRequest;
import com.nortanex.loveman.json.HttpMethod;

import net.tsz.afinal.http.MXRequestParams;

public class UpdatedPostsRequest extends BaseHttpRequest<ForumPostItemEntity[]> {
    /**
     * Must be set before sending, because getHttpParams reads start and count from it with no null
     * check.
     */
    private Page page;
    private String updateTime;
    private String userId;

    public void setPage(Page page) {
        this.page = page;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    protected boolean isBusinessBaseUrl() {
        return true;
    }

    protected String getBusinessUrl() {
        return "/veb-server/f_o9.service";
    }

    protected HttpMethod getHttpMethod() {
        return HttpMethod.HttpMethodPost;
    }

    protected MXRequestParams getHttpParams() {
        MXRequestParams params = new MXRequestParams();
        params.put("userId", this.userId);
        // A page start of 0 and a count of 20 are sent as page=0 and count=20.
        params.put("page", String.valueOf(this.page.getStart()));
        params.put("count", String.valueOf(this.page.getCount()));
        params.put("updateTime", String.valueOf(this.updateTime));
        return params;
    }

    protected Class<ForumPostItemEntity[]> getClassName() {
        return ForumPostItemEntity[].class;
    }
}
