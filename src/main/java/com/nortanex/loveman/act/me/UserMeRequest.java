/*
 * Builds a POST to the business server for the Me stats of one user, with the reply typed as
 * UserMeEntity; the user id is the only parameter.
 */
package com.nortanex.loveman.act.me;

import com.nortanex.loveman.act.me.entity.UserMeEntity;
import com.nortanex.loveman.json.BaseHttpRequest;
import com.nortanex.loveman.json.HttpMethod;

import net.tsz.afinal.http.MXRequestParams;

public class UserMeRequest extends BaseHttpRequest<UserMeEntity> {
    /**
     * Null until set; the userInfoId key is put even when no value has been set.
     */
    private String userInfoId = null;

    public void setUserInfoId(String userinfoId) {
        this.userInfoId = userinfoId;
    }

    protected boolean isBusinessBaseUrl() {
        return true;
    }

    protected String getBusinessUrl() {
        return "/veb-server/v_5.service";
    }

    protected HttpMethod getHttpMethod() {
        return HttpMethod.HttpMethodPost;
    }

    protected MXRequestParams getHttpParams() {
        MXRequestParams params = new MXRequestParams();
        params.put("userInfoId", this.userInfoId);
        return params;
    }
}
