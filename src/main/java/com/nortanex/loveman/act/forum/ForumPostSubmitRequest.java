/*
 * Describes the POST request that submits a new post to a section. Callers set the fields, and
 * getHttpParams builds the body from them for the base request, whose response is typed as String.
 * sectionId, title and userInfoId are added on every call. Content and pics are optional and left
 * out when null, so a post can go out with only a title.
 */
package com.nortanex.loveman.act.forum;

import com.nortanex.loveman.json.BaseHttpRequest;
import com.nortanex.loveman.json.HttpMethod;

import net.tsz.afinal.http.MXRequestParams;

/**
 * 提交一个帖子
 *
 */
public class ForumPostSubmitRequest extends BaseHttpRequest<String> {
    private String sectionId;
    private String title;
    private String content;
    private String pics;
    private String userInfoId;

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setPics(String pics) {
        this.pics = pics;
    }

    public void setUserInfoId(String userInfoId) {
        this.userInfoId = userInfoId;
    }

    @Override
    protected String getBusinessUrl() {
        return "/veb-server/f_3.service";
    }

    @Override
    protected HttpMethod getHttpMethod() {
        return HttpMethod.HttpMethodPost;
    }

    @Override
    protected MXRequestParams getHttpParams() {
        MXRequestParams params = new MXRequestParams();
        params.addBodyParameter("sectionId", this.sectionId);
        params.addBodyParameter("title", this.title);
        // A null content or pics is omitted from the body rather than sent as an empty value.
        if (this.content != null) {
            params.addBodyParameter("content", this.content);
        }
        if (this.pics != null) {
            params.addBodyParameter("pics", this.pics);
        }
        params.addBodyParameter("userInfoId", this.userInfoId);
        return params;
    }

    @Override
    protected boolean isBusinessBaseUrl() {
        return true;
    }
}
