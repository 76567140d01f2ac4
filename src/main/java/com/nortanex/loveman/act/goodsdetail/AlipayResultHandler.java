/*
 * Turns the Alipay result message into OrderConfirmActivity calls on the handler's thread. Status
 * "9000" counts as paid: onPaySuccess runs and the amount is tracked. "8000" and every other
 * status show a toast and call onPayFailed.
 */
package com.nortanex.loveman.act.goodsdetail;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.nortanex.loveman.act.goodsdetail.entity.PayResult;
import com.nortanex.loveman.util.EventTracker;

class AlipayResultHandler extends Handler {
    final OrderConfirmActivity activity;

    AlipayResultHandler(OrderConfirmActivity orderConfirmActivity) {
        this.activity = orderConfirmActivity;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            // Message code 1 is the code AlipayRunnable sends, with the raw SDK result string in
            // obj.
            case 1:
                PayResult payResult = new PayResult((String) message.obj);
                payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                if (TextUtils.equals(resultStatus, "9000")) {
                    this.activity.onPaySuccess();
                    // payAmount is 0 when the commit reply had no positive total, so the fee total
                    // is tracked instead, truncated to int; for example 59.9 becomes 59.
                    if (this.activity.payAmount == 0) {
                        this.activity.payAmount = (int) this.activity.feeEntity.getTotalPrice();
                    }
                    EventTracker.track(this.activity, "ALIPAY", this.activity.payAmount);
                } else if (TextUtils.equals(resultStatus, "8000")) {
                    this.activity.showToast("支付结果确认中");
                    this.activity.onPayFailed();
                } else {
                    this.activity.showToast("支付失败");
                    this.activity.onPayFailed();
                }
            default:
        }
    }
}
