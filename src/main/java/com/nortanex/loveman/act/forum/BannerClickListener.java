/*
 * Click handler for forum banner carousel pages. It finds the banner through the
 * MainForumBannerHolder stored in the clicked view's tag. It then sends a type-16 log request with
 * the banner's id and name and passes the banner to MainForumFragment.handleBannerClick.
 */
package com.nortanex.loveman.act.forum;

import android.view.View;

import com.nortanex.loveman.act.common.CommonLogRequest;
import com.nortanex.loveman.act.home.entity.BannerItemEntity;

class BannerClickListener implements View.OnClickListener {
	final MainForumFragment forumFragment;
	
	BannerClickListener(MainForumFragment forumFragment) {
		this.forumFragment = forumFragment;
	}
	
	@Override
	public void onClick(View view) {
		MainForumBannerHolder holder = (MainForumBannerHolder)view.getTag();
		// A holder position past the end of the current bannerList, for example after a reload
		// shortened it, is ignored.
		if(holder.position < forumFragment.bannerList.size()) {
			BannerItemEntity banner = forumFragment.bannerList.get(holder.position);
			
			CommonLogRequest request = new CommonLogRequest();
			request.setLogType(16);
			request.setExternalId(banner.getBaseActivityId());
			request.setName(banner.getBaseActivityName());
			request.getDataFromServer();
			
			forumFragment.handleBannerClick(banner);
		}
	}
}
