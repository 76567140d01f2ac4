package com.nortanex.loveman.act.me;

import com.nortanex.loveman.json.BaseHttpRequest;
import com.nortanex.loveman.json.HttpMethod;

import net.tsz.afinal.http.MXRequestParams;

public class UpdateUserInfoRequest extends BaseHttpRequest<String> {
    private String ageRange = null;
    private String headSmallUrl;
    private String locationCity;
    private String locationProvince;
    private String marryState;
    private String privatePwd;
    private String sexOrientation = null;
    private String userInfoId = null;

    public void setUserInfoId(String userInfoId2) {
        this.userInfoId = userInfoId2;
    }

    public void setSexOrientation(String sexOrientation2) {
        this.sexOrientation = sexOrientation2;
    }

    public void setAgeRange(String ageRange2) {
        this.ageRange = ageRange2;
    }

    public void setMarryState(String marryState2) {
        this.marryState = marryState2;
    }

    public void setLocationProvince(String locationProvince2) {
        this.locationProvince = locationProvince2;
    }

    public void setLocationCity(String locationCity2) {
        this.locationCity = locationCity2;
    }

    public void setPrivatePwd(String privatePwd2) {
        this.privatePwd = privatePwd2;
    }

    public void setHeadSmallUrl(String headSmallUrl2) {
        this.headSmallUrl = headSmallUrl2;
    }

    protected boolean isBusinessBaseUrl() {
        return false;
    }

    protected String getBusinessUrl() {
        return "/veb-user/u_4.service";
    }

    protected HttpMethod getHttpMethod() {
        return HttpMethod.HttpMethodGet;
    }

    // Only the fields that were set are sent
    protected MXRequestParams getHttpParams() {
        MXRequestParams params = new MXRequestParams();
        if (this.userInfoId != null) {
            params.put("userInfoId", this.userInfoId);
        }
        if (this.sexOrientation != null) {
            params.put("sexOrientation", this.sexOrientation);
        }
        if (this.ageRange != null) {
            params.put("age", this.ageRange);
        }
        if (this.marryState != null) {
            params.put("marryState", this.marryState);
        }
        if (this.locationProvince != null) {
            params.put("locationProvince", this.locationProvince);
        }
        if (this.locationCity != null) {
            params.put("locationCity", this.locationCity);
        }
        if (this.privatePwd != null) {
            params.put("privatePwd", this.privatePwd);
        }
        if (this.headSmallUrl != null) {
            params.put("headSmallUrl", this.headSmallUrl);
        }
        return params;
    }
}
