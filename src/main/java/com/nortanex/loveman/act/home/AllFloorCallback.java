/*
 * Receives the all-floors response and turns its banner sections into rows of the fragment's
 * product adapter. Both outcomes first end any pull-to-refresh in progress. On success the raw
 * sections are cached, each section is cut down to at most seven items, and the resulting list
 * replaces the adapter's banner sections. On failure nothing else happens.
 */
package com.nortanex.loveman.act.home;

import com.nortanex.loveman.act.home.entity.AllFloorResultEntity;
import com.nortanex.loveman.act.home.entity.BannerDataEntity;
import com.nortanex.loveman.act.home.entity.BannerItemEntity;
import com.nortanex.loveman.json.NetworkListener;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.exception.HttpException;

class AllFloorCallback implements NetworkListener {
	final MainMallFragment fragment;
	
	AllFloorCallback(MainMallFragment fragment){
		this.fragment = fragment;
	}
	
	/**
	 * A null entity or a null section array leaves the adapter as it was. The cache call gets the
	 * section objects before the loop trims them in place.
	 */
	public void handleAllFloors(AllFloorResultEntity entity){
		if (fragment.pullRefreshLayout.isRefreshing()) {
			fragment.pullRefreshLayout.refreshComplete();
		}
		if (entity != null) {
			BannerDataEntity[] bannerSections = entity.getBaseTopicInfo();
			if (bannerSections != null) {
				fragment.saveAllFloorCache(bannerSections);
				List<BannerDataEntity> bannerSectionList = new ArrayList<BannerDataEntity>();
				for (BannerDataEntity bannerSection : bannerSections) {
					BannerItemEntity[] banners = bannerSection.getDataList();
					// keep at most 7 items per section
					if (banners != null && banners.length > 7) {
						// For example, a section with 10 items gets a new 7-slot array holding
						// items 0 to 6, and items 7 to 9 are dropped. Sections with 7 or fewer
						// items, or with no array, pass through unchanged.
						BannerItemEntity[] newBanners = new BannerItemEntity[7];
						for (int i = 0; i < 7; i++) {
							newBanners[i] = banners[i];
						}
						bannerSection.setDataList(newBanners);
					}
					bannerSectionList.add(bannerSection);
				}
				fragment.productAdapter.setBannerSections(bannerSectionList);
			}
		}
	}
	
	@Override
	public void onFailed(int errorNo, HttpException error, String strMsg) {
		if (fragment.pullRefreshLayout.isRefreshing()) {
			fragment.pullRefreshLayout.refreshComplete();
		}
	}

	@Override
	public void onSuccess(Object object) {
		// The cast expects an AllFloorResultEntity; any other object throws ClassCastException.
		handleAllFloors((AllFloorResultEntity) object);	

	}

}
