/*
 * Keeps the post list screen's selected tab in step with the page the user swipes to. The
 * activity's currentTab is updated first, then updateTabs refreshes the tab display.
 */
package com.nortanex.loveman.act.forum;

import android.support.v4.view.ViewPager;

class PostListPageChangeListener implements ViewPager.OnPageChangeListener {
	final ForumPostListActivity activity;

	PostListPageChangeListener(ForumPostListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position) {
		this.activity.currentTab = position;
		this.activity.updateTabs();
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}
}
