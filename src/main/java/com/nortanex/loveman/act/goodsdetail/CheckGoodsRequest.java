/*
 * Builds the parameter map for a goods check call, sent against the business base URL. The chosen
 * items are turned one by one into ShoppingCartItemEntity objects and sent as the dataList array,
 * together with userInfoId. Callers fill the request with setSkuItems or setShoppingCartItems,
 * plus setUserInfoId, before it runs.
 */
package com.nortanex.loveman.act.goodsdetail;

import com.nortanex.loveman.act.goodsdetail.entity.GoodsShoppingCartItemEntity;
import com.nortanex.loveman.act.goodsdetail.entity.GoodsSkuInfoItemEntity;
import com.nortanex.loveman.act.goodsdetail.entity.ShoppingCartItemEntity;
import com.nortanex.loveman.json.MapParamsRequest;

import java.util.HashMap;
import java.util.List;

public class CheckGoodsRequest extends MapParamsRequest<String> {

    private List<GoodsSkuInfoItemEntity> skuItems;
    private String userInfoId;
    private List<GoodsShoppingCartItemEntity> shoppingCartItems = null; //购物车传入的商品item集合

    public void setUserInfoId(String userInfoId) {
        this.userInfoId = userInfoId;
    }

    public void setShoppingCartItems(List<GoodsShoppingCartItemEntity> shoppingCartItems) {
        this.shoppingCartItems = shoppingCartItems;
    }

    public void setSkuItems(List<GoodsSkuInfoItemEntity> skuItems) {
        this.skuItems = skuItems;
    }

    @Override
    protected String getBusinessUrl() {
        return "/veb-server/o_2.service";
    }

    @Override
    protected HashMap<String, Object> getHttpParams() {
        HashMap<String, Object> params = new HashMap<String, Object>();

        // The SKU list takes priority, so if both lists are set the cart list is ignored; if
        // neither is set, dataList is left out and only userInfoId is sent.
        if(null != skuItems){
            // The array is sized to the list, so an empty list still sends an empty dataList
            // rather than omitting it.
            ShoppingCartItemEntity[] cart = new ShoppingCartItemEntity[skuItems.size()];
            for (int i = 0; i < skuItems.size(); i++){
                cart[i] = new ShoppingCartItemEntity(skuItems.get(i));
            }
            params.put("dataList", cart);
        } else if(null != shoppingCartItems){
            ShoppingCartItemEntity[] cart = new ShoppingCartItemEntity[shoppingCartItems.size()];
            for (int i = 0; i < shoppingCartItems.size(); i++){
                cart[i] = new ShoppingCartItemEntity(shoppingCartItems.get(i));
            }
            params.put("dataList", cart);
        }
        // userInfoId is always put, even when setUserInfoId was never called, in which case the
        // value is null.
        params.put("userInfoId", userInfoId);
        return params;
    }


    @Override
    protected boolean isBusinessBaseUrl() {
        return true;
    }
}
