/*
 * Click handler for the header's more control. It takes the hot banner currently shown by the
 * title rotation (currentBannerPage) and logs it with type 15 and external params "FORUM". It then
 * passes the banner to handleBannerClick.
 */
package com.nortanex.loveman.act.forum;

import android.view.View;

import com.nortanex.loveman.act.common.CommonLogRequest;
import com.nortanex.loveman.act.home.entity.BannerItemEntity;

class HeaderMoreClickListener implements View.OnClickListener {
	final MainForumFragment forumFragment;
	
	HeaderMoreClickListener(MainForumFragment forumFragment) {
		this.forumFragment = forumFragment;
	}
	
	@Override
	public void onClick(View view) {
		// With no hot banners there is nothing to open, so the click is ignored.
		if(forumFragment.hotBannerList == null || forumFragment.hotBannerList.size() == 0) {
			return;
		}
		
		BannerItemEntity banner = forumFragment.hotBannerList.get(forumFragment.currentBannerPage);
		
		CommonLogRequest request = new CommonLogRequest();
		request.setLogType(15);
		request.setExternalParams("FORUM");
		request.setExternalId(banner.getBaseActivityId());
		request.setName(banner.getBaseActivityName());
		request.getDataFromServer();
		
		forumFragment.handleBannerClick(banner);
	}
}
