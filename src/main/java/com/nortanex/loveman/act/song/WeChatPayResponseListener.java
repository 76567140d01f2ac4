/*
 * Maps the WeChat pay result status for SongListActivity: 0 completes the album purchase, -1 to -5
 * each show their own toast, and any other status does nothing.
 */
package com.nortanex.loveman.act.song;

import com.nortanex.loveman.wxapi.WeChatPayResultListener;

class WeChatPayResponseListener implements WeChatPayResultListener {
	
	final SongListActivity activity;

	WeChatPayResponseListener(SongListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPayResult(int status, String message) {
		switch (status) {
		case 0:
			// 支付成功
			activity.purchaseAlbum();
			break;
		case -1:
			activity.showToast("请联系客服");
			break;
		case -2:
			activity.showToast("您取消了支付");
			break;
		case -3:
			activity.showToast("发送失败");
			break;
		case -4:
			activity.showToast("授权失败");
			break;
		case -5:
			activity.showToast("您当前的微信版本不支持支付");
			break;
		}
	}
}
