/*
 * Describes a POST to /veb-server/p_3.service on the business base URL, with the reply mapped to
 * ProductListResultEntity. Callers set the message id, content id and message time, and
 * getHttpParams copies them into form fields along with fixed paging values.
 */
package com.nortanex.loveman.push;

import com.nortanex.loveman.json.BaseHttpRequest;
import com.nortanex.loveman.json.HttpMethod;
import com.nortanex.loveman.beans.ProductListResultEntity;

import net.tsz.afinal.http.MXRequestParams;

public class PushContentRequest extends BaseHttpRequest<ProductListResultEntity> {
    private String pushMsgId;
    private String contentId;
    private String pushMsgTime;

    public void setPushMsgId(String pushMsgId) {
        this.pushMsgId = pushMsgId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setPushMsgTime(String pushMsgTime) {
        this.pushMsgTime = pushMsgTime;
    }

    @Override
    protected boolean isBusinessBaseUrl() {
        return true;
    }

    @Override
    protected String getBusinessUrl() {
        return "/veb-server/p_3.service";
    }

    @Override
    protected HttpMethod getHttpMethod() {
        return HttpMethod.HttpMethodPost;
    }

    @Override
    protected MXRequestParams getHttpParams() {
        // The fields are read only here, so the setters must run before parameters are built; an
        // unset field is put as null.
        MXRequestParams params = new MXRequestParams();
        params.put("pushMsgId", this.pushMsgId);
        params.put("contentId", this.contentId);
        params.put("pushMsgTime", this.pushMsgTime);
        // Paging is fixed: every request asks for curPage 0 with pageSize 99.
        params.put("curPage", "0");
        params.put("pageSize", "99");

        return params;
    }
}
