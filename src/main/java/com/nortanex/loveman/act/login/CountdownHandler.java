/*
 * Drives the resend countdown on the verification code button by posting itself a message every
 * second. It shares countdownSeconds, sendCodeButton and countdownHandler with LoginRegActivity.
 */
package com.nortanex.loveman.act.login;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class CountdownHandler extends Handler {
	final LoginRegActivity activity;

	CountdownHandler(LoginRegActivity activity, Looper looper) {
		super(looper);
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// Trace: SendCodeCallback sets 60 and posts the first tick. That tick shows "60秒后" and
		// lowers the count to 59, and so on down to 1. The tick that then sees 0 re-enables the
		// button and posts nothing more.
		if (activity.countdownSeconds == 0) {
			activity.sendCodeButton.setEnabled(true);
			activity.sendCodeButton.setText("获取验证码");
		} else {
			activity.sendCodeButton.setText(new StringBuilder().append(
					activity.countdownSeconds).append("秒后").toString());
			// Posting goes to the activity's shared handler, so onDestroy can cancel the pending
			// tick through that handler.
			activity.countdownHandler.sendEmptyMessageDelayed(0, 1000);
			activity.countdownSeconds -= 1;
		}
	}
}
