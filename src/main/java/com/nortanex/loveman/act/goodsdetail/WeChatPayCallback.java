/*
 * Network callback for OrderConfirmActivity that builds a WeChat PayReq from the server's prepay
 * reply and sends it through the activity's wxApi. If sendReq fails or the request itself fails, a
 * toast is shown and onPayFailed runs, a step PayFailedWeChatCallback does not take.
 */
package com.nortanex.loveman.act.goodsdetail;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.nortanex.loveman.act.pay.entity.WeChatPayResultEntity;
import com.nortanex.loveman.json.NetworkListener;

import net.tsz.afinal.exception.HttpException;

class WeChatPayCallback implements NetworkListener {
    final OrderConfirmActivity activity;

    WeChatPayCallback(OrderConfirmActivity orderConfirmActivity) {
        this.activity = orderConfirmActivity;
    }

    public void payWithWeChat(WeChatPayResultEntity weChatPayResultEntity) {
        this.activity.hideLoading();
        PayReq payRequest = new PayReq();
        payRequest.appId = weChatPayResultEntity.getAppid();
        payRequest.partnerId = weChatPayResultEntity.getPartnerid();
        payRequest.prepayId = weChatPayResultEntity.getPrepayid();
        payRequest.nonceStr = weChatPayResultEntity.getNoncestr();
        payRequest.timeStamp = weChatPayResultEntity.getTimestamp();
        payRequest.packageValue = weChatPayResultEntity.getPackageStr();
        payRequest.sign = weChatPayResultEntity.getSign();
        // A false return means the request never reached WeChat, so no pay result will follow, and
        // the failure is handled here.
        if (!this.activity.wxApi.sendReq(payRequest)) {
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
