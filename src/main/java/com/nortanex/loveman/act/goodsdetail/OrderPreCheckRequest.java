/*
 * Builds the parameter map for the /veb-server/o_1.service call, whose reply is parsed as
 * CheckGoodsResultEntity. Callers set the cart items, plus an optional province, coupon, user and
 * pay way, through the setters before the request runs.
 */
package com.nortanex.loveman.act.goodsdetail;

import com.nortanex.loveman.act.goodsdetail.entity.CheckGoodsResultEntity;
import com.nortanex.loveman.act.goodsdetail.entity.GetOrderConfirmRequestItem;
import com.nortanex.loveman.act.goodsdetail.entity.GoodsShoppingCartItemEntity;
import com.nortanex.loveman.json.MapParamsRequest;

import java.util.HashMap;
import java.util.List;

public class OrderPreCheckRequest extends MapParamsRequest<CheckGoodsResultEntity> {

    /**
     * setCartItems must be called before getHttpParams, which calls size() on this list.
     */
    private List<GoodsShoppingCartItemEntity> cartItems = null;
    private String couponId;
    private String payWay;
    private String userInfoId;
    private String provinceCode;

    public void setPayWay(String payWay) {
        this.payWay = payWay;
    }

    public void setCartItems(List<GoodsShoppingCartItemEntity> cartItems) {
        this.cartItems = cartItems;
    }

    public void setUserInfoId(String userInfoId) {
        this.userInfoId = userInfoId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    @Override
    protected String getBusinessUrl() {
        return "/veb-server/o_1.service";
    }

    @Override
    protected HashMap<String, Object> getHttpParams() {
        HashMap<String, Object> hashMap = new HashMap<String, Object>();
        // A null province falls back to "1", while a null coupon, user or pay way is simply left
        // out of the map.
        if (provinceCode != null) {
            hashMap.put("provinceCode", provinceCode);
        } else {
            hashMap.put("provinceCode", "1");
        }
        // Each cart item becomes one GetOrderConfirmRequestItem in list order. An empty cart
        // sends an empty dataList array.
        GetOrderConfirmRequestItem[] items = new GetOrderConfirmRequestItem[cartItems.size()];
        for (int i = 0; i < cartItems.size(); i++) {
            items[i] = new GetOrderConfirmRequestItem(cartItems.get(i));
        }
        hashMap.put("dataList", items);
        if (couponId != null) {
            hashMap.put("couponId", couponId);
        }
        if (userInfoId != null) {
            hashMap.put("userInfoId", userInfoId);
        }
        if (payWay != null) {
            hashMap.put("payWay", payWay);
        }
        return hashMap;
    }

    @Override
    protected boolean isBusinessBaseUrl() {
        return true;
    }
}
