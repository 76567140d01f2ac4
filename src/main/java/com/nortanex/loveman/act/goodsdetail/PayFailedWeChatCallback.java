/*
 * Network callback for PayFailedActivity that turns the server's WeChat prepay reply into a PayReq
 * and sends it through the activity's wxApi. A failed request toasts the server message.
 */
package com.nortanex.loveman.act.goodsdetail;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.nortanex.loveman.act.pay.entity.WeChatPayResultEntity;
import com.nortanex.loveman.json.NetworkListener;

import net.tsz.afinal.exception.HttpException;

class PayFailedWeChatCallback implements NetworkListener {
    final PayFailedActivity activity;

    PayFailedWeChatCallback(PayFailedActivity payFailedActivity) {
        this.activity = payFailedActivity;
    }

    public void payWithWeChat(WeChatPayResultEntity weChatPayResultEntity) {
        this.activity.hideLoading();
        // The fields are copied unchanged from the server reply, because WeChat checks the sign
        // against these values.
        PayReq payRequest = new PayReq();
        payRequest.appId = weChatPayResultEntity.getAppid();
        payRequest.partnerId = weChatPayResultEntity.getPartnerid();
        payRequest.prepayId = weChatPayResultEntity.getPrepayid();
        payRequest.nonceStr = weChatPayResultEntity.getNoncestr();
        payRequest.timeStamp = weChatPayResultEntity.getTimestamp();
        payRequest.packageValue = weChatPayResultEntity.getPackageStr();
        payRequest.sign = weChatPayResultEntity.getSign();
        // sendReq returns false when the request could not be handed to WeChat, and the user is
        // then asked to update or open WeChat.
        if (!this.activity.wxApi.sendReq(payRequest)) {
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
