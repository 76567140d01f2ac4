/*
 * Routes clicks on the mall's banner areas to the fragment's open methods and logs each click with
 * EventTracker. Every handler opens a target first and then records an item and an event under the
 * MALL category with its own label.
 */
package com.nortanex.loveman.act.home;

import com.nortanex.loveman.act.home.entity.BannerItemEntity;
import com.nortanex.loveman.util.EventTracker;

/**
 * A listener on action for Banners.
 */
class MallBannerListener implements BannerActionListener {
    final MainMallFragment fragment;
	
	MallBannerListener(MainMallFragment fragment){
        this.fragment = fragment;
    }	

	@Override
	public void onBannerImageClick(int position) {
        // The index is checked against the list size, so a click whose position is not in the list
        // is ignored. Both the list and its size are read from the adapter at click time.
        if (fragment.productAdapter.getTopBanners() != null && position < fragment.productAdapter.getTopBanners().size()) {
            BannerItemEntity bannerItem = fragment.productAdapter.getTopBanners().get(position);
            // false is passed for every area except topics, which pass true to openBannerTarget.
            fragment.openBannerTarget(bannerItem, false);			
			EventTracker.trackItem(bannerItem.getBaseActivityId(), bannerItem.getBaseActivityName(), "MALL:MALL_BANNER");
			EventTracker.trackEvent(fragment.getActivity(), "MALL", "MALL_BANNER");
		}
	}

	@Override
	public void onShortcutClick(BannerItemEntity bannerItem) {
		// Shortcut clicks are logged by activity name under the first-floor label.
		fragment.openBannerTarget(bannerItem, false);
		EventTracker.trackItem(bannerItem.getBaseActivityId(), bannerItem.getBaseActivityName(), "MALL:MALL_FIRSTFLOOR");
		EventTracker.trackEvent(fragment.getActivity(), "MALL", "MALL_FIRSTFLOOR");
		
	}

	@Override
	public void onSecondaryClick(BannerItemEntity bannerItem) {
		// Secondary banners are logged under the second-floor label.
		fragment.openBannerTarget(bannerItem, false);
		EventTracker.trackItem(bannerItem.getBaseActivityId(), bannerItem.getBaseActivityName(), "MALL:MALL_SECONDFLOOR");
		EventTracker.trackEvent(fragment.getActivity(), "MALL", "MALL_SECONDFLOOR");
		
	}

	@Override
	public void onTopicClick(BannerItemEntity bannerItem) {
		// Topics are the only calls that pass true, and they are logged by topic title rather than
		// activity name.
		fragment.openBannerTarget(bannerItem, true);
		EventTracker.trackItem(bannerItem.getBaseActivityId(), bannerItem.getBaseTopicActivityTitle(), "MALL:MALL_ZHUANTI");
		EventTracker.trackEvent(fragment.getActivity(), "MALL", "MALL_ZHUANTI");
		
	}

	@Override
	public void onTickerClick(BannerItemEntity bannerItem) {
		// Ticker clicks go through openTickerTarget rather than openBannerTarget, and are also
		// tracked by topic title.
		fragment.openTickerTarget(bannerItem);
		EventTracker.trackItem(bannerItem.getBaseActivityId(), bannerItem.getBaseTopicActivityTitle(), "MALL:MALL_ALLTALK");
		EventTracker.trackEvent(fragment.getActivity(), "MALL", "MALL_ALLTALK");
	}
	
}
