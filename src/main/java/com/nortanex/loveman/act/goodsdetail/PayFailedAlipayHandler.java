/*
 * Turns the Alipay result message into PayFailedActivity feedback. Status "9000" runs onPaySuccess
 * and tracks totalPrice; "8000" and any other status only show a toast.
 */
package com.nortanex.loveman.act.goodsdetail;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.nortanex.loveman.act.goodsdetail.entity.PayResult;
import com.nortanex.loveman.util.EventTracker;

class PayFailedAlipayHandler extends Handler {
    final PayFailedActivity activity;

    PayFailedAlipayHandler(PayFailedActivity payFailedActivity) {
        this.activity = payFailedActivity;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            // Message code 100 is the code PayFailedAlipayRunnable sends. Unlike
            // AlipayResultHandler, this handler calls no failure method on the activity.
            case 100:
                PayResult payResult = new PayResult((String) message.obj);
                payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                if (TextUtils.equals(resultStatus, "9000")) {
                    this.activity.onPaySuccess();
                    EventTracker.track(this.activity, "ALIPAY", this.activity.totalPrice);
                } else if (TextUtils.equals(resultStatus, "8000")) {
                    this.activity.showToast("支付结果确认中");
                } else {
                    this.activity.showToast("支付失败");
                }
            default:
        }
    }
}
