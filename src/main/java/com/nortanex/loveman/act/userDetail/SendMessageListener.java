/*
 * Ends the loading state after a request whose string result is never read. Success shows a fixed
 * confirmation toast, and failure shows the message passed in.
 */
package com.nortanex.loveman.act.userDetail;

import com.nortanex.loveman.json.NetworkListener;

import net.tsz.afinal.exception.HttpException;

class SendMessageListener implements NetworkListener<String> {
	final UserDetailActivity activity;

	SendMessageListener(UserDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String result) {
		activity.hideLoading();
		activity.showToast("举报成功");
	}

	@Override
	public void onFailed(int failedCode, HttpException arg0, String msg) {
		activity.hideLoading();
		activity.showToast(msg);
	}
}
