/*
 * Network callback for OrderConfirmActivity that hides the loading indicator and then branches on
 * the reply. A success is cast to AlipayResultEntity, and its reqStr is handed to pollPayStatus. A
 * failure shows the server message and opens PayFailedActivity for the current order under request
 * code 101.
 */
package com.nortanex.loveman.act.goodsdetail;

import android.content.Intent;

import com.nortanex.loveman.act.goodsdetail.entity.AlipayResultEntity;
import com.nortanex.loveman.json.NetworkListener;

import net.tsz.afinal.exception.HttpException;

class AlipayCallback implements NetworkListener {
    final OrderConfirmActivity activity;

    AlipayCallback(OrderConfirmActivity orderConfirmActivity) {
        this.activity = orderConfirmActivity;
    }

    public void payWithAlipay(AlipayResultEntity alipayResultEntity) {
        this.activity.hideLoading();
        this.activity.pollPayStatus(alipayResultEntity.reqStr);
    }

    @Override
    public void onFailed(int i, HttpException httpException, String str) {
        this.activity.hideLoading();
        this.activity.showToast(str);
        Intent intent = new Intent(this.activity, PayFailedActivity.class);
        // orderId is read when the failure arrives, so it carries the value last assigned, such as
        // the order code CommitOrderCallback stores.
        intent.putExtra("ORDER_ID", this.activity.orderId);
        this.activity.startActivityForResult(intent, 101);
    }

    @Override
    public void onSuccess(Object obj) {
        // The cast assumes the request delivers an AlipayResultEntity; any other type throws
        // ClassCastException.
        payWithAlipay((AlipayResultEntity) obj);
    }
}
