/*
 * Maps a WeChat pay result code to OrderConfirmActivity calls. Code 0 runs onPaySuccess and tracks
 * the paid amount, while -1 to -5 and any unknown code show a toast and call onPayFailed.
 */
package com.nortanex.loveman.act.goodsdetail;

import com.nortanex.loveman.util.EventTracker;
import com.nortanex.loveman.wxapi.WeChatPayResultListener;

class WeChatPayListener implements WeChatPayResultListener {
    final OrderConfirmActivity activity;

    WeChatPayListener(OrderConfirmActivity orderConfirmActivity) {
        this.activity = orderConfirmActivity;
    }

    @Override
    public void onPayResult(int i, String str) {
        switch (i) {
            case -5:
                this.activity.showToast("您当前的微信版本不支持支付");
                this.activity.onPayFailed();
                return;
            case -4:
                this.activity.showToast("授权失败");
                this.activity.onPayFailed();
                return;
            case -3:
                this.activity.showToast("发送失败");
                this.activity.onPayFailed();
                return;
            case -2:
                this.activity.showToast("您取消了支付");
                this.activity.onPayFailed();
                return;
            case -1:
                this.activity.showToast("请联系客服");
                this.activity.onPayFailed();
                return;
            case 0:
                this.activity.onPaySuccess();
                // payAmount stays 0 if the commit reply had no positive total, so the fee total is
                // used instead, truncated to int; for example 99.5 becomes 99.
                if (this.activity.payAmount == 0) {
                    this.activity.payAmount = (int) this.activity.feeEntity.getTotalPrice();
                }
                EventTracker.track(this.activity, "WECHATPAY", this.activity.payAmount);
                return;
            default:
                // Unknown codes are reported the same way as a cancel.
                this.activity.showToast("您取消了支付");
                this.activity.onPayFailed();
                return;
        }
    }
}
