/*
 * Reacts to a WeChat authorization result by showing a toast chosen by errCode. Code 0 also logs
 * the openId, code -2 is the cancel message, and any other code is a failure; no login request is
 * sent here.
 */
package com.nortanex.loveman.act.login;

import android.util.Log;

import com.nortanex.loveman.wxapi.WechatLoginListener;

class WechatAuthCallback implements WechatLoginListener {
	final LoginRegActivity activity;

	WechatAuthCallback(LoginRegActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAuthResult(int errCode, String openId) {
		if (errCode == 0) {
			activity.showToast("授权成功，正在登录");
			Log.d("WECHATSDK", "openId = " + openId);
		} else if (errCode == -2) {
			// 用户取消授权
			activity.showToast("您取消了登录");
		} else {
			activity.showToast("微信登录失败");
		}
	}
}
