package com.nortanex.loveman.act.forum;

import android.support.v4.view.ev;

class PostListPageChangeListener implements ev {
	final ForumPostListActivity activity;

	PostListPageChangeListener(ForumPostListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(int position) {
		// Records the swiped-to page so updateTabs can highlight the matching tab.
		this.activity.currentTab = position;
		this.activity.updateTabs();
	}

	@Override
	public void a(int arg0, float arg1, int arg2) {

	}

	@Override
	public void b(int arg0) {

	}
}
