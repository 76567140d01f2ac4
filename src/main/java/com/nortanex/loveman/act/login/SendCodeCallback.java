/*
 * Handles the SMS send response. On success it disables the send button, sets 60 seconds and shows
 * "60S", then posts the first CountdownHandler tick one second later. On failure it shows the
 * server message.
 */
package com.nortanex.loveman.act.login;

import com.nortanex.loveman.json.NetworkListener;

import net.tsz.afinal.exception.HttpException;

class SendCodeCallback implements NetworkListener {
	final LoginRegActivity activity;

	SendCodeCallback(LoginRegActivity activity) {
		this.activity = activity;
	}

	public void onSendCodeSuccess(String result) {
		activity.hideLoading();
		activity.showToast("验证码发送成功");
		activity.sendCodeButton.setEnabled(false);
		activity.countdownSeconds = 60;
		activity.sendCodeButton.setText(new StringBuilder().append(
				activity.countdownSeconds).append("S").toString());
		// Relies on requestSendCode having created countdownHandler before the request was sent.
		activity.countdownHandler.sendEmptyMessageDelayed(0, 1000);
	}

	@Override
	public void onFailed(int arg0, HttpException arg1, String arg2) {
		activity.hideLoading();
		activity.showToast(arg2);
	}

	@Override
	public void onSuccess(Object arg0) {
		onSendCodeSuccess((String) arg0);
	}
}
