/*
 * Sends every banner tap to MainForumFragment.handleBannerClick with the fragment's current
 * selectedBanner; the tapped view itself is not consulted.
 */
package com.nortanex.loveman.act.forum;

import android.view.View;

/**
 * 点击头部banner
 *
 */
class MainForumClickListener implements View.OnClickListener {
	final MainForumFragment forumFragment;

	MainForumClickListener(MainForumFragment mainForumFragment) {
		forumFragment = mainForumFragment;
	}

	@Override
	public void onClick(View view) {
		forumFragment.handleBannerClick(this.forumFragment.selectedBanner);
	}
}
