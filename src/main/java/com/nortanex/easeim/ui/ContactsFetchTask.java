/*
 * Runs the robot fetch and reports through the callback. A runtime failure goes to onError with
 * code -1, and a null message becomes the text "null".
 */
package com.nortanex.easeim.ui;

import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMContact;

import java.util.List;

/**
 * 后台线程中从IM服务器取机器人列表
 */
class ContactsFetchTask implements Runnable {
	final RobotsActivity activity;
	private final EMValueCallBack<List<EMContact>> callback;

	ContactsFetchTask(RobotsActivity activity, EMValueCallBack<List<EMContact>> callback) {
		this.activity = activity;
		this.callback = callback;
	}

	@Override
	public void run() {
		try {
			callback.onSuccess(EMClient.getInstance().getRobotsFromServer());
		} catch (RuntimeException e) {
			callback.onError(-1, String.valueOf(e.getMessage()));
		}
	}
}
