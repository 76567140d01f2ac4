/*
 * Runs the blocking Alipay PayTask.pay for PayFailedActivity on a worker thread. It posts the raw
 * result string to the activity's handler as message code 100, the code PayFailedAlipayHandler
 * handles.
 */
package com.nortanex.loveman.act.goodsdetail;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

class PayFailedAlipayRunnable implements Runnable {
    final PayFailedActivity activity;
    private final String orderString;

    PayFailedAlipayRunnable(PayFailedActivity payFailedActivity, String str) {
        this.activity = payFailedActivity;
        this.orderString = str;
    }

    @Override
    public void run() {
        String result = new PayTask(this.activity).pay(this.orderString, true);
        Message message = new Message();
        message.what = 100;
        message.obj = result;
        this.activity.handler.sendMessage(message);
    }
}
