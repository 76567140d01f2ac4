/*
 * Sends the same parameterless POST to /veb-server/p_1.service as PushListRequest; the two differ
 * only in mapping the reply to ServerTimeResultEntity, which holds just timePlan.
 */
package com.nortanex.loveman.push;

import com.nortanex.loveman.json.BaseHttpRequest;
import com.nortanex.loveman.json.HttpMethod;
import com.nortanex.loveman.push.entity.ServerTimeResultEntity;

import net.tsz.afinal.http.MXRequestParams;

public class ServerTimeRequest extends BaseHttpRequest<ServerTimeResultEntity> {

    @Override
    protected boolean isBusinessBaseUrl() {
        return true;
    }

    @Override
    protected String getBusinessUrl() {
        return "/veb-server/p_1.service";
    }

    @Override
    protected HttpMethod getHttpMethod() {
        return HttpMethod.HttpMethodPost;
    }

    @Override
    protected MXRequestParams getHttpParams() {
        // Empty, not null, so no form fields are sent.
        return new MXRequestParams();
    }
}
