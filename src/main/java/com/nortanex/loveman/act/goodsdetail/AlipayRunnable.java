/*
 * Runs the Alipay SDK payment for OrderConfirmActivity and posts the raw result string to the
 * activity's handler as message code 1, the code AlipayResultHandler handles. PayTask.pay blocks
 * until the payment flow ends, so run belongs on a worker thread.
 */
package com.nortanex.loveman.act.goodsdetail;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

class AlipayRunnable implements Runnable {
    final OrderConfirmActivity activity;
    private final String orderString;

    AlipayRunnable(OrderConfirmActivity orderConfirmActivity, String str) {
        this.activity = orderConfirmActivity;
        this.orderString = str;
    }

    @Override
    public void run() {
        String result = new PayTask(this.activity).pay(this.orderString, true);
        Message message = new Message();
        message.what = 1;
        message.obj = result;
        this.activity.handler.sendMessage(message);
    }
}
