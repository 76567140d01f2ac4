/*
 * Rotates the header title through hotBannerList. Each message advances currentBannerPage, shows
 * that banner's name and schedules the next message, so the loop runs until the fragment is
 * detached.
 */
package com.nortanex.loveman.act.forum;

import android.os.Handler;
import android.os.Message;

import com.nortanex.loveman.act.home.entity.BannerItemEntity;

class BannerHandler extends Handler {
	final MainForumFragment forumFragment;
	
	BannerHandler(MainForumFragment forumFragment) {
		this.forumFragment = forumFragment;
	}
	
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		
		if(forumFragment.detached) {
			return;
		}
		
		if(forumFragment.hotBannerList != null && forumFragment.hotBannerList.size() > 0) {
			// Wraps around, e.g. with 3 items page 2 becomes (2+1)%3 = 0.
			forumFragment.currentBannerPage = (forumFragment.currentBannerPage + 1) % forumFragment.hotBannerList.size();
			BannerItemEntity item = forumFragment.hotBannerList.get(forumFragment.currentBannerPage);
			
			forumFragment.headerTitle.setText(item.getBaseActivityName());
		}
		
		// Rescheduling happens even when the list is empty, so rotation starts once data arrives.
		forumFragment.bannerHandler.sendEmptyMessageDelayed(0, 5 * 1000);
	}

}
