/*
 * Opens ChatActivity with the tapped robot's user name as the peer id. The position indexes the
 * activity's robots list, which must stay in the adapter's order.
 */
package com.nortanex.easeim.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * 点击机器人进入聊天
 */
class RobotItemClickListener implements AdapterView.OnItemClickListener {
	final RobotsActivity activity;

	RobotItemClickListener(RobotsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(activity, ChatActivity.class);
		intent.putExtra("userId", activity.robots.get(position).getUsername());
		activity.startActivity(intent);
	}
}
