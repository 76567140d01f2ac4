/*
 * Runs an Alipay payment on a worker thread and hands the raw result string to the order screen's
 * handler as a message with what set to 1.
 */
package com.nortanex.loveman.act;

import android.os.Message;

class AlipayPayRunnable
    implements Runnable
{

    private final String payInfo;
    final MyOrderActivity activity;

    AlipayPayRunnable(MyOrderActivity activity, String s)
    {
        this.activity = activity;
        payInfo = s;
    }

    @Override
    public void run()
    {
        // PayTask.pay blocks until the payment flow returns, so it must not be called on the main
        // thread.
        String s = (new com.alipay.sdk.app.PayTask(activity)).pay(payInfo, true);
        Message message = new Message();
        message.what = 1;
        message.obj = s;
        activity.payHandler.sendMessage(message);
    }
}
