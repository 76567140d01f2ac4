/*
 * Maps a WeChat pay result code to PayFailedActivity feedback. Code 0 runs onPaySuccess and tracks
 * totalPrice, each code from -1 to -5 shows its own toast, and any other code does nothing.
 */
package com.nortanex.loveman.act.goodsdetail;

import com.nortanex.loveman.util.EventTracker;
import com.nortanex.loveman.wxapi.WeChatPayResultListener;

class PayFailedWeChatListener implements WeChatPayResultListener {
    final PayFailedActivity activity;

    PayFailedWeChatListener(PayFailedActivity payFailedActivity) {
        this.activity = payFailedActivity;
    }

    @Override
    public void onPayResult(int i, String str) {
        switch (i) {
            case -5:
                this.activity.showToast("您当前的微信版本不支持支付");
                return;
            case -4:
                this.activity.showToast("授权失败");
                return;
            case -3:
                this.activity.showToast("发送失败");
                return;
            // -2 is the user cancelling; like the other failure codes it only shows a toast here.
            case -2:
                this.activity.showToast("您取消了支付");
                return;
            case -1:
                this.activity.showToast("请联系客服");
                return;
            case 0:
                this.activity.onPaySuccess();
                EventTracker.track(this.activity, "WECHATPAY", this.activity.totalPrice);
                return;
            default:
                return;
        }
    }
}
