/*
 * Receives the order reply for a gold recharge, then runs the Alipay payment on a new worker
 * thread and posts the raw result string to the activity's handler as MSG_ALIPAY.
 */
package com.nortanex.loveman.act.gold;

import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.nortanex.loveman.act.goodsdetail.entity.AlipayResultEntity;
import com.nortanex.loveman.json.NetworkListener;

import net.tsz.afinal.exception.HttpException;

class AlipayPayListener implements NetworkListener<AlipayResultEntity> {
	final RechargeGoldActivity activity;

	AlipayPayListener(RechargeGoldActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(final AlipayResultEntity result) {
		activity.hideLoading();
		// 支付宝支付需在子线程中调用，结果交给RechargeHandler
		new Thread(new Runnable() {
			@Override
			public void run() {
				// pay blocks this worker thread until the payment flow ends and returns the result
				// string.
				String payResult = new PayTask(activity).pay(result.getReqStr(), true);
				// obtainMessage puts the string in msg.obj, carrying it back to the thread that
				// owns the handler.
				Message msg = activity.handler.obtainMessage(RechargeHandler.MSG_ALIPAY, payResult);
				activity.handler.sendMessage(msg);
			}
		}).start();
	}

	@Override
	public void onFailed(int failedCode, HttpException arg0, String msg) {
		activity.hideLoading();
		activity.showToast(msg);
	}
}
