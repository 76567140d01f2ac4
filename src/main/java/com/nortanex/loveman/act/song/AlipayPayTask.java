/*
 * Runs the Alipay SDK payment for a given order string and hands the raw result string to
 * SongListActivity's handler as message 6, the case PayHandler parses.
 */
package com.nortanex.loveman.act.song;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

class AlipayPayTask implements Runnable {
	final SongListActivity activity;
	private final String orderInfo;

	AlipayPayTask(SongListActivity activity, String orderInfo) {
		this.activity = activity;
		this.orderInfo = orderInfo;
	}

	@Override
	public void run() {
		// 构造PayTask 对象
		PayTask alipay = new PayTask(activity);
		// 调用支付接口，获取支付结果
		String result = alipay.pay(orderInfo, true);

		// The result goes through the handler so it is processed on the handler's thread rather
		// than on the thread running this task.
		Message msg = new Message();
		msg.what = 6;
		msg.obj = result;
		activity.handler.sendMessage(msg);
	}
}
