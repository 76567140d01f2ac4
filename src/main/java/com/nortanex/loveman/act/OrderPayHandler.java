/*
 * Receives Alipay results posted by the payment worker thread and handles them on the handler's
 * thread. Only messages with what equal to 1 are acted on. Status 9000 counts as success and
 * records a pay-success event with the order total. Any other status shows a message and opens the
 * pay-failed screen.
 */
package com.nortanex.loveman.act;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.nortanex.loveman.act.goodsdetail.entity.PayResult;
import com.nortanex.loveman.util.EventTracker;

class OrderPayHandler extends Handler
{

    final MyOrderActivity activity;

    OrderPayHandler(MyOrderActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message)
    {
        switch(message.what)
        {
        default:
            break;

        case 1:
            PayResult payResult = new PayResult((String)message.obj);
            payResult.getResult();
            String s = payResult.getResultStatus();
            // TextUtils.equals accepts a null status, which then falls through to the failure
            // branch.
            if(TextUtils.equals(s, "9000"))
            {
                activity.onPaySuccess();
                EventTracker.trackPaySuccess(activity, "ALIPAY", activity.selectedOrder.getOrderTotalPrice());
                break;
            }
            // Status 8000 gets its own message but still opens the pay-failed screen, like every
            // status other than 9000.
            if(TextUtils.equals(s, "8000"))
            {
                activity.showToast("\u652F\u4ED8\u7ED3\u679C\u786E\u8BA4\u4E2D");
            } else
            {
                activity.showToast("\u652F\u4ED8\u5931\u8D25");
            }
            activity.openPayFailed();
            break;
        }
    }
}
