/*
 * Interprets the Alipay result posted to OrderDetailActivity.payHandler: message 1 carries the raw
 * result string, and its resultStatus decides between the success path and the failure screen.
 */
package com.nortanex.loveman.act.order;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.nortanex.loveman.act.goodsdetail.entity.PayResult;
import com.nortanex.loveman.util.EventTracker;

class OrderDetailHandler extends Handler {

	final OrderDetailActivity activity;

	OrderDetailHandler(OrderDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			PayResult payResult = new PayResult((String) msg.obj);

			// 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
			payResult.getResult();

			// 同步返回需要验证的信息
			String resultStatus = payResult.getResultStatus();
			// Status "9000" runs onPaySuccess and records a pay event with the total cast to int;
			// "8000" and every other status show a toast and then open the failure screen.
			if (TextUtils.equals(resultStatus, "9000")) {// 支付成功
				activity.onPaySuccess();
				EventTracker.trackPayEvent(activity, "ALIPAY", (int)activity.orderDetail.getOrderTotalPrice());
			} else {
				if (TextUtils.equals(resultStatus, "8000")) {
					// 支付结果确认中
					activity.showToast("支付结果确认中");
				} else {
					// 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
					activity.showToast("支付失败");
				}
				activity.openPayFailed();
			}
			break;
		default:
			break;
		}
	}
}
