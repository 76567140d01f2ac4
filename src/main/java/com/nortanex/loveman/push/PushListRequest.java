/*
 * A POST with no parameters to /veb-server/p_1.service on the business base URL, with the reply
 * mapped to PushListEntity; having no fields, every instance sends the same request.
 */
package com.nortanex.loveman.push;

import com.nortanex.loveman.json.BaseHttpRequest;
import com.nortanex.loveman.json.HttpMethod;
import com.nortanex.loveman.push.entity.PushListEntity;

import net.tsz.afinal.http.MXRequestParams;

public class PushListRequest extends BaseHttpRequest<PushListEntity> {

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
        // An empty parameter set, not null.
        return new MXRequestParams();
    }
}
