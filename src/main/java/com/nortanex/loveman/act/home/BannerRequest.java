/*
 * Defines the POST request for the mall's top banner data, using fixed channel and floor values.
 * It shares its shape with the other floor requests and differs only in path, appFloor value and
 * result type. The result is parsed as a BannerResultEntity.
 */
package com.nortanex.loveman.act.home;

import com.nortanex.loveman.act.home.entity.BannerResultEntity;
import com.nortanex.loveman.json.BaseHttpRequest;
import com.nortanex.loveman.json.HttpMethod;

import net.tsz.afinal.http.MXRequestParams;

public class BannerRequest extends BaseHttpRequest<BannerResultEntity> {
    /** 
     * 1:appModule 频道
     * 1:appFloor 楼层
     */
    private int appModule = 1;
    /**
     * These values are fixed; nothing in the class changes them, so every request sends appModule
     * 1 and appFloor 1.
     */
    private int appFloor = 1;


    @Override
    protected String getBusinessUrl() {
        return "/veb-server/m_1.service";
    }

    @Override
    protected HttpMethod getHttpMethod() {
        return HttpMethod.HttpMethodPost;
    }
    /**
     * appModule # appFloor
     */
    @Override
    protected MXRequestParams getHttpParams() {
        // The Javadoc's "#" pairs the two values; they are sent as two separate form fields.
        MXRequestParams params = new MXRequestParams();
        params.put("appModule", String.valueOf(appModule));
        params.put("appFloor", String.valueOf(appFloor));
        return params;
    }

    @Override
    protected boolean isBusinessBaseUrl() {
        return true;
    }

}
