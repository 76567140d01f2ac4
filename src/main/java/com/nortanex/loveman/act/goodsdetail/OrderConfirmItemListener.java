/*
 * Reacts to quantity steps and coupon taps in OrderConfirmActivity's list. A step changes the
 * item's count in place and redraws the list. It records in hasLimitedItem whether the last step
 * was an increase, then requests the order fee again. A coupon tap opens coupon selection for
 * standard users and the login screen for anyone else.
 */
package com.nortanex.loveman.act.goodsdetail;

import android.content.Intent;

import com.nortanex.loveman.act.coupon.SelectCouponActivity;
import com.nortanex.loveman.act.goodsdetail.entity.GoodsShoppingCartItemEntity;
import com.nortanex.loveman.act.login.LoginRegActivity;
import com.nortanex.loveman.json.JsonUtils;
import com.nortanex.loveman.util.UserSession;

class OrderConfirmItemListener implements CartItemListener {
    final OrderConfirmActivity activity;

    OrderConfirmItemListener(OrderConfirmActivity orderConfirmActivity) {
        this.activity = orderConfirmActivity;
    }

    @Override
    public void onDecrease(GoodsShoppingCartItemEntity goodsShoppingCartItemEntity) {
        this.activity.limitedItem = goodsShoppingCartItemEntity;
        // The count stays at least 1: an item at 1 keeps its count, but the list is still redrawn
        // and the fee refreshed.
        if (this.activity.limitedItem.getNum() > 1) {
            this.activity.limitedItem.setNum(this.activity.limitedItem.getNum() - 1);
        }
        this.activity.adapter.notifyDataSetChanged();
        this.activity.hasLimitedItem = false;
        this.activity.refreshOrderFee();
    }

    @Override
    public void onIncrease(GoodsShoppingCartItemEntity goodsShoppingCartItemEntity) {
        this.activity.limitedItem = goodsShoppingCartItemEntity;
        this.activity.limitedItem.setNum(this.activity.limitedItem.getNum() + 1);
        this.activity.adapter.notifyDataSetChanged();
        this.activity.hasLimitedItem = true;
        this.activity.refreshOrderFee();
    }

    @Override
    public void onSelectCoupon() {
        Intent intent;
        if (UserSession.isStandardUser()) {
            // A standard user with no coupons loaded gets no screen at all.
            if (this.activity.coupons != null && this.activity.coupons.length > 0) {
                intent = new Intent(this.activity, SelectCouponActivity.class);
                // The coupon list and current selection travel as JSON strings, and the choice
                // returns under request code 103.
                intent.putExtra("COUPONLIST", JsonUtils.toJson(this.activity.coupons));
                intent.putExtra("SELECTCOUPON", JsonUtils.toJson(this.activity.selectedCoupon));
                this.activity.startActivityForResult(intent, 103);
                return;
            }
            return;
        }
        intent = new Intent(this.activity, LoginRegActivity.class);
        this.activity.startActivity(intent);
    }
}
