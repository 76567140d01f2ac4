/*
 * Builds the POST request for the goods list service, turning the stored sort, paging, category
 * and brand settings into form parameters when the base class asks for them. The setters only
 * store values, and nothing is read until getHttpParams runs. setPage must be called before then,
 * because the paging values are read from it unconditionally.
 */
package com.nortanex.loveman.act.goodslist;

import com.nortanex.loveman.act.goodslist.entity.GoodsListResultEntity;
import com.nortanex.loveman.beans.Page;
import com.nortanex.loveman.json.BaseHttpRequest;
import com.nortanex.loveman.json.HttpMethod;

import net.tsz.afinal.http.MXRequestParams;

public class GoodsListRequest extends BaseHttpRequest<GoodsListResultEntity> {
    private SortType sortType;
    private SortOrder sortOrder;
    private Page page = null;
    private String categoryId = null;
    private String parentCategoryId;
    private String brandId = null;    


    public GoodsListRequest() {
        
    }
    
    public void setSortType(SortType sortType) {
        this.sortType = sortType;
    }
    
    public void setSortOrder(SortOrder sortOrder) {
        this.sortOrder = sortOrder;
    }
    
    public void setPage(Page page) {
        this.page = page;
    }
    
    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;    
    }
    
    public void setParentCategoryId(String parentCategoryId) {
        this.parentCategoryId = parentCategoryId;
    }
    
    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    @Override
    protected String getBusinessUrl() {
        return "/veb-server/c_7.service";
    }

    @Override
    protected HttpMethod getHttpMethod() {
        return HttpMethod.HttpMethodPost;
    }

    @Override
    protected MXRequestParams getHttpParams() {
        MXRequestParams params = new MXRequestParams();
        // Any sort type other than SortType_RATE, including null, is sent as "2".
        if (sortType == SortType.SortType_RATE)
            params.put("sortType", "1");
        else
            params.put("sortType", "2");
        
        // Only SortOrder_DESC gives "1"; ascending or an unset order gives "2".
        if (sortOrder == SortOrder.SortOrder_DESC)
            params.put("orderType", "1");
        else 
            params.put("orderType", "2");

        // categoryInfoId and brandId are left out when null, while parentCategoryInfoId is always
        // sent, as the text "null" if it was never set.
        if (null != categoryId)
            params.put("categoryInfoId", String.valueOf(categoryId));    
        
        params.put("parentCategoryInfoId", String.valueOf(parentCategoryId));    
        // curPage and pageSize come straight from the Page object's start and count.
        params.put("curPage", String.valueOf(page.getStart()));
        params.put("pageSize", String.valueOf(page.getCount()));
        
        if (null != brandId)
            params.put("brandId", brandId);        
        
        return params;
    }
    
    @Override
    protected boolean isBusinessBaseUrl() {
        return true;
    }
}
