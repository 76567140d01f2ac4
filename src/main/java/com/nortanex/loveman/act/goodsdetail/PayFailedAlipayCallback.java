/*
 * Network callback for PayFailedActivity. A success casts the reply to AlipayResultEntity and
 * hands its reqStr to pollPayStatus; a failure toasts the server message. Unlike AlipayCallback, a
 * failure here opens no further screen.
 */
package com.nortanex.loveman.act.goodsdetail;

import com.nortanex.loveman.act.goodsdetail.entity.AlipayResultEntity;
import com.nortanex.loveman.json.NetworkListener;

import net.tsz.afinal.exception.HttpException;

class PayFailedAlipayCallback implements NetworkListener {
    final PayFailedActivity activity;

    PayFailedAlipayCallback(PayFailedActivity payFailedActivity) {
        this.activity = payFailedActivity;
    }

    public void payWithAlipay(AlipayResultEntity alipayResultEntity) {
        this.activity.hideLoading();
        this.activity.pollPayStatus(alipayResultEntity.reqStr);
    }

    @Override
    public void onFailed(int i, HttpException httpException, String str) {
        this.activity.hideLoading();
        this.activity.showToast(str);
    }

    @Override
    public void onSuccess(Object obj) {
        payWithAlipay((AlipayResultEntity) obj);
    }
}
