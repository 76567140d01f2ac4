/*
 * Handles the server reply for the selected order's Alipay payment data. On success it hides the
 * loading indicator and passes the reply's reqStr to the activity's queryPayResult. On failure it
 * shows the error text and opens the pay-failed screen for that order.
 */
package com.nortanex.loveman.act;

import android.content.Intent;

import com.nortanex.loveman.act.goodsdetail.PayFailedActivity;
import com.nortanex.loveman.act.goodsdetail.entity.AlipayResultEntity;
import com.nortanex.loveman.json.NetworkListener;

import net.tsz.afinal.exception.HttpException;

class AlipayRequestCallback
    implements NetworkListener
{

    final MyOrderActivity activity;

    AlipayRequestCallback(MyOrderActivity activity)
    {
        this.activity = activity;
    }

    public void onAlipayInfoLoaded(AlipayResultEntity result)
    {
        activity.hideLoading();
        activity.queryPayResult(result.reqStr);
    }

    @Override
    public void onFailed(int i, HttpException httpexception, String s)
    {
        activity.hideLoading();
        activity.showToast(s);
        Intent intent = new Intent(activity, PayFailedActivity.class);
        intent.putExtra("ORDER_ID", activity.selectedOrder.getOrderInfoCode());
        // Request code 101 identifies this launch when the pay-failed screen returns its result.
        activity.startActivityForResult(intent, 101);
    }

    @Override
    public void onSuccess(Object obj)
    {
        // The cast assumes the request yields an AlipayResultEntity; any other type throws
        // ClassCastException.
        onAlipayInfoLoaded((AlipayResultEntity)obj);
    }
}
