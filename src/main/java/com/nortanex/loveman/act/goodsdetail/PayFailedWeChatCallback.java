package com.nortanex.loveman.act.goodsdetail;

import com.d.a.b.g.a_2;
import com.nortanex.loveman.act.pay.entity.WeChatPayResultEntity;
import com.nortanex.loveman.json.NetworkListener;

import net.tsz.afinal.exception.HttpException;

/**
 * WeChat prepay on the retry screen. It mirrors WeChatPayCallback but never calls a failure hook.
 */
class PayFailedWeChatCallback implements NetworkListener {
    final PayFailedActivity activity;

    PayFailedWeChatCallback(PayFailedActivity payFailedActivity) {
        this.activity = payFailedActivity;
    }

    public void payWithWeChat(WeChatPayResultEntity weChatPayResultEntity) {
        this.activity.hideLoading();
        a_2 payRequest = new a_2();
        // Fields are copied unchanged from the server response into the pay request.
        payRequest.c = weChatPayResultEntity.getAppid();
        payRequest.d = weChatPayResultEntity.getPartnerid();
        payRequest.e = weChatPayResultEntity.getPrepayid();
        payRequest.f = weChatPayResultEntity.getNoncestr();
        payRequest.g = weChatPayResultEntity.getTimestamp();
        payRequest.h = weChatPayResultEntity.getPackageStr();
        payRequest.i = weChatPayResultEntity.getSign();
        // When wxApi.a returns false, the user is only told to install or open WeChat.
        if (!this.activity.wxApi.a(payRequest)) {
            this.activity.hideLoading();
            this.activity.showToast("请下载最新版本微信或打开微信后再尝试支付");
        }
    }

    @Override
    public void onFailed(int i, HttpException httpException, String str) {
        this.activity.hideLoading();
        this.activity.showToast(str);
    }

    @Override
    public void onSuccess(Object obj) {
        payWithWeChat((WeChatPayResultEntity) obj);
    }
}
