/*
 * Applies the forum home response to MainForumFragment. On success it ends the loading and refresh
 * states and rebuilds the fragment's banner, hot banner and section lists from the response. It
 * then shows or hides the section header, sets the header title, refreshes the section adapter and
 * reloads the banner carousel. On failure it hides loading, toasts the error and ends any refresh.
 */
package com.nortanex.loveman.act.forum;

import android.view.View;

import com.nortanex.loveman.R;
import com.nortanex.loveman.act.forum.entity.ForumSectionItemEntity;
import com.nortanex.loveman.act.forum.entity.ForumnMainDataEntity;
import com.nortanex.loveman.act.home.entity.BannerItemEntity;
import com.nortanex.loveman.json.NetworkListener;
import com.nortanex.loveman.util.ImageUtils;

import net.tsz.afinal.exception.HttpException;

class HomeLoadListener implements NetworkListener {
	final MainForumFragment forumFragment;
	
	HomeLoadListener(MainForumFragment forumFragment) {
		this.forumFragment = forumFragment;
	}
	
	public void handleHomeData(ForumnMainDataEntity data) {
		forumFragment.hideLoading();
		
		// refreshComplete is called only while a pull-to-refresh is running, so a first load
		// leaves the refresh layout alone.
		if(forumFragment.refreshLayout.isRefreshing()) {
			forumFragment.refreshLayout.refreshComplete();
		}
		
		// A null payload keeps the previous lists and views as they were.
		if(data != null) {
			// The lists are cleared in place rather than replaced, because the section adapter,
			// the click listeners and BannerHandler read these same list objects.
			forumFragment.bannerList.clear();
			forumFragment.hotBannerList.clear();
			forumFragment.sectionList.clear();
			
			// The music banner controls the section header: when present the header is shown with
			// its image, and when null it is hidden.
			forumFragment.selectedBanner = data.getMusicBanner();
			if(forumFragment.selectedBanner != null) {
				forumFragment.sectionHeader.setVisibility(View.VISIBLE);
				ImageUtils.displayDefaultImage(forumFragment.selectedBanner.getBaseActivityUrl(), forumFragment.headerImage);
			} else {
				forumFragment.sectionHeader.setVisibility(View.GONE);
			}
			
			BannerItemEntity[] banners = data.getBanners();
			BannerItemEntity[] hotBanners = data.getAlltalks();
			ForumSectionItemEntity[] sections = data.getSections();
			
			// Each array in the response may be null, and a null array leaves its list empty.
			if(banners != null) {
				for(BannerItemEntity item : banners) {
					forumFragment.bannerList.add(item);
				}
			}
			
			if(hotBanners != null) {
				for(BannerItemEntity item : hotBanners) {
					forumFragment.hotBannerList.add(item);
				}
			}
			
			if(sections != null) {
				for(ForumSectionItemEntity item : sections) {
					forumFragment.sectionList.add(item);
				}
			}
			
			// The title starts at the first hot banner. BannerHandler then rotates it every five
			// seconds.
			if(forumFragment.hotBannerList.size() > 0) {
				BannerItemEntity item = forumFragment.hotBannerList.get(0);
				forumFragment.headerTitle.setText(item.getBaseActivityName());
			}
			
			// The same sectionList object is passed again, and notifyDataSetChanged redraws the
			// rows.
			forumFragment.sectionAdapter.setSections(forumFragment.sectionList);
			forumFragment.sectionAdapter.notifyDataSetChanged();
			
			// Each load rebuilds the carousel pages over bannerList with a fresh holder creator
			// and two dot drawables for the indicator, turning automatically every 10000 ms.
			forumFragment.banner.setPages(new MainForumBannerHolderCreator(this), forumFragment.bannerList)
			.setPageIndicator(new int[] { R.drawable.banner_dot_normal, R.drawable.banner_dot_focused })
			.startTurning(10000L);
		}
	}
	
	@Override
	public void onFailed(int status, HttpException httpException, String errorMsg) {
		forumFragment.hideLoading();
		forumFragment.showToast(errorMsg);
		
		if(forumFragment.refreshLayout.isRefreshing()) {
			forumFragment.refreshLayout.refreshComplete();
		}
	}

	@Override
	public void onSuccess(Object data) {
		handleHomeData((ForumnMainDataEntity)data);
	}
}
