/*
 * Starts a new robot load on RobotsActivity each time the user pulls the swipe layout to refresh.
 */
package com.nortanex.easeim.ui;

import android.support.v4.widget.SwipeRefreshLayout;

class RobotsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
	final RobotsActivity activity;

	RobotsRefreshListener(RobotsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.loadRobots();
	}
}
