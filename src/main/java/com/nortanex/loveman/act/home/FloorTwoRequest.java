/*
 * Defines a POST request that sends fixed values appModule 1 and appFloor 2 to its business path.
 * Its result is parsed as a FirstFloorResultEntity.
 */
package com.nortanex.loveman.act.home;

import com.nortanex.loveman.act.home.entity.FirstFloorResultEntity;
import com.nortanex.loveman.json.BaseHttpRequest;
import com.nortanex.loveman.json.HttpMethod;

import net.tsz.afinal.http.MXRequestParams;

public class FloorTwoRequest extends BaseHttpRequest<FirstFloorResultEntity> {
    private int appModule = 1; //频道
    /**
     * Neither value can be changed after construction.
     */
    private int appFloor = 2; //楼层

    @Override
    protected String getBusinessUrl() {
        return "/veb-server/m_2.service";
    }

    @Override
    protected HttpMethod getHttpMethod() {
        return HttpMethod.HttpMethodPost;
    }

    @Override
    protected MXRequestParams getHttpParams() {
        MXRequestParams params = new MXRequestParams();
        // Both values are sent as decimal strings.
        params.put("appModule", String.valueOf(appModule));
        params.put("appFloor", String.valueOf(appFloor));
        return params; 
    }

    @Override
    protected boolean isBusinessBaseUrl() {
        return true;
    }

}
