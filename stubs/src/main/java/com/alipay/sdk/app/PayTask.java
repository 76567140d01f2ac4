package com.alipay.sdk.app;

import android.app.Activity;

/**
 * Stand-in for the Alipay SDK's PayTask (com.alipay.sdk:alipaysdk-android): there is no Alipay app
 * and no payment network here, so pay() answers unpaid (resultStatus 6001, cancelled) unless a
 * test's own call to answerNextPay sets the status of the next answer.
 */
public class PayTask {
    private static volatile String nextStatus;

    public PayTask(Activity activity) {
    }

    /** Sets the resultStatus of the next pay() answer only (e.g. "9000" paid, "8000" pending). */
    public static void answerNextPay(String resultStatus) {
        nextStatus = resultStatus;
    }

    public String pay(String orderInfo, boolean isShowPayLoading) {
        String status = nextStatus;
        nextStatus = null;
        return "resultStatus={" + (status != null ? status : "6001") + "};memo={};result={}";
    }
}
