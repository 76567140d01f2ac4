package com.nortanex.loveman.act.goodsdetail;

import com.d.a.b.g.a_2;
import com.nortanex.loveman.act.pay.entity.WeChatPayResultEntity;
import com.nortanex.loveman.json.NetworkListener;

import net.tsz.afinal.exception.HttpException;

/**
 * Turns the server's WeChat prepay data into a pay request and hands it to wxApi.
 */
class WeChatPayCallback implements NetworkListener {
    final OrderConfirmActivity activity;

    WeChatPayCallback(OrderConfirmActivity orderConfirmActivity) {
        this.activity = orderConfirmActivity;
    }

    public void payWithWeChat(WeChatPayResultEntity weChatPayResultEntity) {
        this.activity.hideLoading();
        a_2 payRequest = new a_2();
        // Each field is copied unchanged from the server response, so none can be altered here.
        payRequest.c = weChatPayResultEntity.getAppid();
        payRequest.d = weChatPayResultEntity.getPartnerid();
        payRequest.e = weChatPayResultEntity.getPrepayid();
        payRequest.f = weChatPayResultEntity.getNoncestr();
        payRequest.g = weChatPayResultEntity.getTimestamp();
        payRequest.h = weChatPayResultEntity.getPackageStr();
        payRequest.i = weChatPayResultEntity.getSign();
        // When wxApi.a returns false, the user is asked to install or open WeChat and the order is
        // marked failed.
        if (!this.activity.wxApi.a(payRequest)) {
            this.activity.hideLoading();
            this.activity.showToast("请下载最新版本微信或打开微信后再尝试支付");
            this.activity.onPayFailed();
        }
    }

    @Override
    public void onFailed(int i, HttpException httpException, String str) {
        this.activity.hideLoading();
        this.activity.showToast(str);
        this.activity.onPayFailed();
    }

    @Override
    public void onSuccess(Object obj) {
        payWithWeChat((WeChatPayResultEntity) obj);
    }
}
