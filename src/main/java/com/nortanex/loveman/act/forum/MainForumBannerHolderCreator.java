/*
 * Factory that the banner carousel calls to build its page holders. Each call returns a new
 * MainForumBannerHolder bound to the listener's forum fragment.
 */
package com.nortanex.loveman.act.forum;

import com.nortanex.loveman.ui.banner.convenientbanner.HolderCreator;

class MainForumBannerHolderCreator implements HolderCreator {
	final HomeLoadListener listener;
	
	MainForumBannerHolderCreator(HomeLoadListener listener) {
		this.listener = listener;
	}
	
	public MainForumBannerHolder createHolder() {
		return (new MainForumBannerHolder(listener.forumFragment));
	}

	public Object create() {
		return createHolder();
	}

}
