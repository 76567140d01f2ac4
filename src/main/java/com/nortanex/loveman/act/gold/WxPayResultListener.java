/*
 * Reacts to the WeChat Pay result code for a gold recharge: 0 shows success and closes the screen,
 * -2 reports a cancel, and any other code reports failure and keeps the screen open; msg is not
 * read.
 */
package com.nortanex.loveman.act.gold;

import com.nortanex.loveman.wxapi.WeChatPayResultListener;

class WxPayResultListener implements WeChatPayResultListener {
	final RechargeGoldActivity activity;

	WxPayResultListener(RechargeGoldActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPayResult(int code, String msg) {
		switch (code) {
		case 0:
			activity.showToast("充值成功");
			activity.finish();
			break;
		case -2:
			activity.showToast("您取消了支付");
			break;
		default:
			activity.showToast("支付失败");
			break;
		}
	}
}
