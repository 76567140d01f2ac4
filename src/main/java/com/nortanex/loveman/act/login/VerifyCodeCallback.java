/*
 * Handles the code check response. On success it opens PerfectDataActivity with the phone number
 * for a result; on failure it shows the server message.
 */
package com.nortanex.loveman.act.login;

import android.content.Intent;

import com.nortanex.loveman.act.PerfectDataActivity;
import com.nortanex.loveman.json.NetworkListener;

import net.tsz.afinal.exception.HttpException;

class VerifyCodeCallback implements NetworkListener {
	final LoginRegActivity activity;

	VerifyCodeCallback(LoginRegActivity activity) {
		this.activity = activity;
	}

	public void onVerifyCodeSuccess(String res){
		activity.hideLoading();
		Intent intent = new Intent();
		intent.setClass(activity, PerfectDataActivity.class);
		// Passes the phone typed in the code tab under the "PHONE" key.
		intent.putExtra("PHONE", activity.codePhoneInput.getText().toString());
		// 100 equals REQUEST_PERFECT_DATA, which makes onActivityResult show the registration
		// success screen.
		activity.startActivityForResult(intent, 100);
	}
	
	@Override
	public void onFailed(int arg0, HttpException arg1, String arg2) {
		activity.hideLoading();
		activity.showToast(arg2);
	}

	@Override
	public void onSuccess(Object arg0) {
		onVerifyCodeSuccess((String)arg0);
	}
}
