/*
 * Maps WeChat payment result codes for the selected order to the order screen's reaction. Code 0
 * marks the payment as successful and records a pay-success event with the order total. Codes -1
 * through -5 each show their own fixed message and open the pay-failed screen.
 */
package com.nortanex.loveman.act;

import com.nortanex.loveman.util.EventTracker;
import com.nortanex.loveman.wxapi.WeChatPayResultListener;

class OrderWeChatPayListener
    implements WeChatPayResultListener
{

    final MyOrderActivity activity;

    OrderWeChatPayListener(MyOrderActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onPayResult(int i, String s)
    {
        // Codes outside 0 to -5 match no case and are ignored, which leaves the screen unchanged.
        switch(i)
        {
        case 0:
            activity.onPaySuccess();
            // Tracking reads selectedOrder after onPaySuccess, so that field must still hold the
            // paid order at this point.
            EventTracker.trackPaySuccess(activity, "WECHATPAY", activity.selectedOrder.getOrderTotalPrice());
            break;

        case -5: 
            activity.showToast("\u60A8\u5F53\u524D\u7684\u5FAE\u4FE1\u7248\u672C\u4E0D\u652F\u6301\u652F\u4ED8");
            activity.openPayFailed();
            break;

        case -4: 
            activity.showToast("\u6388\u6743\u5931\u8D25");
            activity.openPayFailed();
            break;

        case -3: 
            activity.showToast("\u53D1\u9001\u5931\u8D25");
            activity.openPayFailed();
            break;

        case -2: 
            activity.showToast("\u60A8\u53D6\u6D88\u4E86\u652F\u4ED8");
            activity.openPayFailed();
            break;

        case -1: 
            activity.showToast("\u8BF7\u8054\u7CFB\u5BA2\u670D");
            activity.openPayFailed();
            break;
        }
    }
}
