/*
 * Maps a WeChat payment result code to the screen's next step. Codes -5 to -1 each show their own
 * message and open the pay-failed screen, 0 runs the success path and tracks the paid total, and
 * any other code is ignored.
 */
package com.nortanex.loveman.act.order;

import com.nortanex.loveman.util.EventTracker;

class WeChatPayResultListener implements
		com.nortanex.loveman.wxapi.WeChatPayResultListener
{
	final OrderDetailActivity activity;

	WeChatPayResultListener(OrderDetailActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onPayResult(int errorCode, String resultData)
	{
		switch (errorCode)
		{
		case -5:
			activity.showToast("您当前的微信版本不支持支付");
			activity.openPayFailed();
			break;
		case -4:
			activity.showToast("授权失败");
			activity.openPayFailed();
			break;
		case -3:
			activity.showToast("发送失败");
			activity.openPayFailed();
			break;
		case -2:
			activity.showToast("您取消了支付");
			activity.openPayFailed();
			break;
		case -1:
			activity.showToast("请联系客服");
			activity.openPayFailed();
			break;
		case 0:
			activity.onPaySuccess();
			// Reads orderDetail, so the order detail must be loaded before a success arrives.
			EventTracker.trackPayEvent(activity, "WECHATPAY", (int) activity.orderDetail.getOrderTotalPrice());
			break;
		default:
			break;
		}
	}
}
