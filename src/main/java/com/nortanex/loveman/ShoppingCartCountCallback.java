/*
 * Stores the cart total from a shopping cart reply on MainActivity and shows it as the badge on
 * tab 3.
 */
package com.nortanex.loveman;

import com.nortanex.loveman.act.shoppingcart.entity.GetShoppingCartResultEntity;
import com.nortanex.loveman.json.DataListener;

import net.tsz.afinal.exception.HttpException;

/**
 * 购物车数量请求回调，收到结果后更新购物车的BADGE
 */

class ShoppingCartCountCallback implements DataListener<GetShoppingCartResultEntity> {

    final MainActivity activity;

    ShoppingCartCountCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onSuccess(GetShoppingCartResultEntity getShoppingCartResultEntity) {
        // A null result leaves both the stored count and the badge unchanged.
        if (getShoppingCartResultEntity != null) {
            activity.cartBadgeCount = getShoppingCartResultEntity.getTotalNum();
            activity.tabIndicator.setBadgeCount(3, activity.cartBadgeCount);
        }
    }

    /**
     * Failures are ignored, so the last known badge stays visible.
     */
    @Override
    public void onFailed(int i, HttpException e, String s) {

    }
}
