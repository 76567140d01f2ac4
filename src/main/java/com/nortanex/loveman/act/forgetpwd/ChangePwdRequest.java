/*
 * Builds the password change request that follows a verification code check. The caller sets the
 * account, the code, the new password and optionally a user id, and the inherited request
 * machinery then calls the overridden hooks for the URL, the method and the parameters.
 * getHttpParams builds a fresh parameter set from the current field values each time it is called.
 */
package com.nortanex.loveman.act.forgetpwd;

import com.nortanex.loveman.beans.UserInfoEntity;
import com.nortanex.loveman.json.BaseHttpRequest;
import com.nortanex.loveman.json.HttpMethod;
import com.nortanex.loveman.util.Md5Util;

import net.tsz.afinal.http.MXRequestParams;

public class ChangePwdRequest extends BaseHttpRequest<UserInfoEntity> {

    private String userInfoId;

    private String userAccount;

    private String verificationCode;

    private String newPwd;

    public ChangePwdRequest() {
    }

    public void setUserInfoId(String userInfoId) {
        this.userInfoId = userInfoId;
    }

    public void setUserAccount(String account) {
        this.userAccount = account;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }

    public void setNewPwd(String newPwd) {
        this.newPwd = newPwd;
    }

    @Override
    protected boolean isBusinessBaseUrl() {
        return false;
    }

    @Override
    protected String getBusinessUrl() {
        return "/veb-user/u_10.service";
    }

    @Override
    protected HttpMethod getHttpMethod() {
        return HttpMethod.HttpMethodGet;
    }

    @Override
    protected MXRequestParams getHttpParams() {
        MXRequestParams param = new MXRequestParams();
        param.put("userAccount", userAccount);
        param.put("verificationCode", verificationCode);
        // Only the MD5 hash of newPwd goes into the parameters, never the plain text, so setNewPwd
        // should be called before the request is sent.
        param.put("newPwd", Md5Util.md5(newPwd));
        // userInfoId is optional and its key is left out entirely when it is null, while the other
        // three keys are put unconditionally.
        if (this.userInfoId != null) {
            param.put("userInfoId", this.userInfoId);
        }
        return param;
    }

}
