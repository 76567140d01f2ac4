/*
 * Handles Alipay result messages for the gold recharge screen by parsing the raw result string
 * with PayResult and showing a toast for its status.
 */
package com.nortanex.loveman.act.gold;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.nortanex.loveman.act.goodsdetail.entity.PayResult;

/**
 * 支付宝充值结果：只有9000算支付成功，金币由服务端到账
 */
class RechargeHandler extends Handler {
	static final int MSG_ALIPAY = 6;
	final RechargeGoldActivity activity;

	/**
	 * context is not used; the implicit no-argument Handler constructor binds to the calling
	 * thread's Looper.
	 */
	RechargeHandler(Context context, RechargeGoldActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == MSG_ALIPAY) {
			String status = new PayResult((String) msg.obj).getResultStatus();
			if (TextUtils.equals(status, "9000")) {
				activity.showToast("充值成功");
				activity.finish();
			} else if (TextUtils.equals(status, "8000")) {
				activity.showToast("支付结果确认中");
			} else {
				activity.showToast("支付失败");
			}
		}
	}
}
