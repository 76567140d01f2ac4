/*
 * Callbacks the order list raises when a cart row's quantity is stepped up or down, or when a
 * coupon is requested.
 */
package com.nortanex.loveman.act.goodsdetail;

import com.nortanex.loveman.act.goodsdetail.entity.GoodsShoppingCartItemEntity;

public interface CartItemListener {
    void onIncrease(GoodsShoppingCartItemEntity goodsShoppingCartItemEntity);

    void onDecrease(GoodsShoppingCartItemEntity goodsShoppingCartItemEntity);

    void onSelectCoupon();
}
