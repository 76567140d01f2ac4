/*
 * Describes the POST request that submits a comment on a post. Callers fill the fields through the
 * setters, and the base request takes the path, method and body from the overrides. The response
 * is typed as String. postId, content and commenterId are added on every call, while replyerId and
 * pics are added only when set.
 */
package com.nortanex.loveman.act.forum;

import com.nortanex.loveman.json.BaseHttpRequest;
import com.nortanex.loveman.json.HttpMethod;

import net.tsz.afinal.http.MXRequestParams;

/**
 * 提交评论
 */
public class ForumCommentSubmitRequest extends BaseHttpRequest<String> {
    private String postId;
    private String content;
    private String commenterId;
    private String replyerId;
    private String pics;

    public void setPostId(String postId) {
        this.postId = postId;
    }

    /**
     * 评论内容
     */
    public void setContent(String content) {
        this.content = content;
    }

    /**
     * 评论人Id
     */
    public void setCommenterId(String commenterId) {
        this.commenterId = commenterId;
    }

    /**
     * 被回复人id
     */
    public void setReplyerId(String replyerId) {
        this.replyerId = replyerId;
    }

    /**
     * 评论图片
     */
    public void setPics(String pics) {
        this.pics = pics;
    }

    @Override
    protected String getBusinessUrl() {
        return "/veb-server/f_6.service";
    }

    @Override
    protected HttpMethod getHttpMethod() {
        return HttpMethod.HttpMethodPost;
    }

    @Override
    protected MXRequestParams getHttpParams() {
        MXRequestParams params = new MXRequestParams();
        // These three are added without a null check, unlike replyerId and pics below.
        params.addBodyParameter("postId", this.postId);
        params.addBodyParameter("content", this.content);
        params.addBodyParameter("commenterId", this.commenterId);
        // When unset, the replyerId key is left out of the body entirely instead of being sent
        // empty; pics is handled the same way.
        if (this.replyerId != null) {
            params.addBodyParameter("replyerId", this.replyerId);
        }
        if (this.pics != null) {
            params.addBodyParameter("pics", this.pics);
        }
        return params;
    }

    @Override
    protected boolean isBusinessBaseUrl() {
        return true;
    }
}
