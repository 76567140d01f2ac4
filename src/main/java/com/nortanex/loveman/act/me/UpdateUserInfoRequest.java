/*
 * Builds a GET to the user server, not the business one, that changes selected profile fields of
 * one user. Callers set only the fields they want changed, and getHttpParams sends just the
 * non-null fields, so an unchanged field is left out rather than sent empty.
 */
package com.nortanex.loveman.act.me;

import com.nortanex.loveman.json.BaseHttpRequest;
import com.nortanex.loveman.json.HttpMethod;

import net.tsz.afinal.http.MXRequestParams;

public class UpdateUserInfoRequest extends BaseHttpRequest<String> {
    /**
     * Null means the field is not sent; calling a setter with null removes that field from the
     * request again.
     */
    private String ageRange = null;
    private String headSmallUrl;
    private String locationCity;
    private String locationProvince;
    private String marryState;
    private String privatePwd;
    private String sexOrientation = null;
    private String userInfoId = null;

    public void setUserInfoId(String userInfoId) {
        this.userInfoId = userInfoId;
    }

    public void setSexOrientation(String sexOrientation) {
        this.sexOrientation = sexOrientation;
    }

    public void setAgeRange(String ageRange) {
        this.ageRange = ageRange;
    }

    public void setMarryState(String marryState) {
        this.marryState = marryState;
    }

    public void setLocationProvince(String locationProvince) {
        this.locationProvince = locationProvince;
    }

    public void setLocationCity(String locationCity) {
        this.locationCity = locationCity;
    }

    public void setPrivatePwd(String privatePwd) {
        this.privatePwd = privatePwd;
    }

    public void setHeadSmallUrl(String headSmallUrl) {
        this.headSmallUrl = headSmallUrl;
    }

    protected boolean isBusinessBaseUrl() {
        // False selects the non-business base URL, which matches the /veb-user path.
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
        // For example, setting only userInfoId and locationCity sends exactly those two keys.
        if (this.userInfoId != null) {
            params.put("userInfoId", this.userInfoId);
        }
        if (this.sexOrientation != null) {
            params.put("sexOrientation", this.sexOrientation);
        }
        if (this.ageRange != null) {
            // The field is ageRange but the key is age; renaming one without the other changes
            // what the server receives.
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
