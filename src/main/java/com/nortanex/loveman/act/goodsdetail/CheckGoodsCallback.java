/*
 * Receives the goods check result for OrderConfirmActivity. A failure hides the loading indicator
 * and toasts the message; a success hides it and applies the result with the flag true.
 */
package com.nortanex.loveman.act.goodsdetail;

import com.nortanex.loveman.act.goodsdetail.entity.CheckGoodsResultEntity;
import com.nortanex.loveman.json.DataListener;

import net.tsz.afinal.exception.HttpException;

class CheckGoodsCallback implements DataListener<CheckGoodsResultEntity> {
    final OrderConfirmActivity activity;

    CheckGoodsCallback(OrderConfirmActivity orderConfirmActivity) {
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
        // The flag is true here, whereas CommitOrderCallback passes false when an order is refused
        // because the goods changed.
        this.activity.applyCheckResult(checkGoodsResultEntity, true);
    }
}
