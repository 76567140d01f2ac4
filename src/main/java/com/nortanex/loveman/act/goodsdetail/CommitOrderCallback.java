/*
 * Handles the reply to submitting an order from OrderConfirmActivity. A non-null reply records a
 * positive total as payAmount and tracks the commit. When the reply carries a user info id, it is
 * stored in the session, the ordered items are removed through CartSyncManager and
 * MainActivity.LOGIN_ACTION is broadcast. An order code then picks the next step by pay way.
 * Without an order code the reply is treated as changed goods: the list and fee are refreshed and
 * a failure toast is shown.
 */
package com.nortanex.loveman.act.goodsdetail;

import android.content.Intent;

import com.nortanex.loveman.MainActivity;
import com.nortanex.loveman.act.goodsdetail.entity.CheckGoodsResultEntity;
import com.nortanex.loveman.act.goodsdetail.entity.GoodsShoppingCartItemEntity;
import com.nortanex.loveman.beans.UserInfoEntity;
import com.nortanex.loveman.cart.CartSyncManager;
import com.nortanex.loveman.json.DataListener;
import com.nortanex.loveman.util.EventTracker;
import com.nortanex.loveman.util.UserSession;

import net.tsz.afinal.exception.HttpException;

class CommitOrderCallback implements DataListener<CheckGoodsResultEntity> {
    final OrderConfirmActivity activity;

    CommitOrderCallback(OrderConfirmActivity orderConfirmActivity) {
        this.activity = orderConfirmActivity;
    }

    @Override
    public void onFailed(int i, HttpException httpException, String str) {
        this.activity.hideLoading();
        this.activity.showToast(str);
    }

    @Override
    public void onSuccess(CheckGoodsResultEntity checkGoodsResultEntity) {
        this.activity.hideLoading();
        // A null reply does nothing beyond hiding the loading indicator.
        if (checkGoodsResultEntity != null) {
            // Only a positive total overwrites payAmount, so a 0 keeps the earlier value; the cast
            // truncates, for example 12.8 becomes 12.
            if (checkGoodsResultEntity.getTotalPrice() > 0) {
                this.activity.payAmount = (int) checkGoodsResultEntity.getTotalPrice();
            }
            // The tracked amount comes from feeEntity, the fee last loaded into the activity, not
            // from this reply.
            EventTracker.track(this.activity, "COMMITORDER", (int) this.activity.feeEntity.getTotalPrice());
            if (checkGoodsResultEntity.getUserInfoId() != null) {
                UserInfoEntity userInfoEntity = new UserInfoEntity();
                userInfoEntity.setUserInfoId(checkGoodsResultEntity.getUserInfoId());
                UserSession.setUserInfo(userInfoEntity);
                // Only orders placed from the shopping cart remove their goods; a direct buy
                // leaves the cart as it is, though startUpload still runs.
                if (this.activity.isShoppingCart) {
                    for (GoodsShoppingCartItemEntity goodsShoppingCartItemEntity : this.activity.goodsItems) {
                        CartSyncManager.getInstance().removeItem(goodsShoppingCartItemEntity);
                    }
                }
                CartSyncManager.getInstance().startUpload();
                Intent intent = new Intent();
                intent.setAction(MainActivity.LOGIN_ACTION);
                this.activity.sendBroadcast(intent);
            }
            // orderId is set before branching, so the activities and callbacks that follow, such
            // as AlipayCallback.onFailed, read this order.
            if (checkGoodsResultEntity.getOrderInfoCode() != null) {
                this.activity.orderId = checkGoodsResultEntity.getOrderInfoCode();
                // Pay way "1" goes straight to PaySuccessActivity with PAY_TYPE_SUBMITTED. "2" and "3"
                // take their own activity paths, and any other value stops here.
                if ("1".equals(this.activity.payItem.getPayWay())) {
                    Intent intent2 = new Intent(this.activity, PaySuccessActivity.class);
                    intent2.putExtra(PaySuccessActivity.ORDER_ID, checkGoodsResultEntity.getOrderInfoCode());
                    intent2.putExtra(PaySuccessActivity.PAY_TYPE, PaySuccessActivity.PAY_TYPE_SUBMITTED);
                    this.activity.startActivityForResult(intent2, OrderConfirmActivity.REQUEST_PAY_SUCCESS);
                    return;
                } else if ("2".equals(this.activity.payItem.getPayWay())) {
                    this.activity.queryOrderStatus();
                    return;
                } else if ("3".equals(this.activity.payItem.getPayWay())) {
                    this.activity.payOrder();
                    return;
                } else {
                    return;
                }
            }
            // Reached only when no order code came back: the result is applied with false, and
            // then the fee is requested again.
            this.activity.applyCheckResult(checkGoodsResultEntity, false);
            this.activity.refreshOrderFee();
            this.activity.showToast("下单失败,商品信息发生变化");
        }
    }
}
