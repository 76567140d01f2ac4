/*
 * Receives the robot list fetched off the main thread and moves all work onto the UI thread.
 * Success builds a map keyed by user name and caches it in ImHelper. It then replaces the
 * activity's robots before refreshing the adapter. Success and error both hide the progress bar
 * and stop the swipe spinner.
 */
package com.nortanex.easeim.ui;

import android.view.View;

import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMContact;
import com.nortanex.easeim.domain.RobotUser;
import com.nortanex.easeim.ImHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 机器人列表取回后(后台线程), 在主线程中刷新列表并缓存到ImHelper
 */
class ContactsCallback implements EMValueCallBack<List<EMContact>> {
	final RobotsActivity activity;

	ContactsCallback(RobotsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(final List<EMContact> value) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Map<String, RobotUser> map = new HashMap<String, RobotUser>();
				// Keying by user name merges duplicates: two contacts with the same name give one
				// robot.
				for (EMContact contact : value) {
					map.put(contact.getUsername(), new RobotUser(contact.getUsername()));
				}
				ImHelper.getInstance().setRobotList(map);
				activity.robots.clear();
				activity.robots.addAll(map.values());
				activity.adapter.notifyDataSetChanged();
				activity.progressBar.setVisibility(View.GONE);
				activity.swipeLayout.setRefreshing(false);
			}
		});
	}

	@Override
	public void onError(int error, final String errorMsg) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				activity.showToast(errorMsg);
				activity.progressBar.setVisibility(View.GONE);
				activity.swipeLayout.setRefreshing(false);
			}
		});
	}
}
