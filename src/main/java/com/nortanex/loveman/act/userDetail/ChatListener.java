/*
 * After the chat request succeeds, sets the detail screen's chatMode to 1 and opens ChatActivity
 * for the shown user; a failure only shows the server message.
 */
package com.nortanex.loveman.act.userDetail;

import android.content.Intent;

import com.nortanex.easeim.ui.ChatActivity;
import com.nortanex.loveman.json.NetworkListener;

import net.tsz.afinal.exception.HttpException;

class ChatListener implements NetworkListener<String> {
	final UserDetailActivity activity;

	ChatListener(UserDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String result) {
		activity.hideLoading();
		// chatMode is set before startActivity, and the returned String is not read.
		activity.chatMode = 1;
		Intent intent = new Intent(activity, ChatActivity.class);
		intent.putExtra("userId", activity.userId);
		activity.startActivity(intent);
	}

	@Override
	public void onFailed(int failedCode, HttpException arg0, String msg) {
		activity.hideLoading();
		activity.showToast(msg);
	}
}
