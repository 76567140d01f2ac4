/*
 * Handles a FirstFloorResultEntity by reading its floor-three part. It caches that floor's items
 * through saveSecondFloorCache, shows them as the adapter's secondary banners, and then starts the
 * all-floors request. Failure ends the refresh and shows the message, and the chain goes no
 * further from here.
 */
package com.nortanex.loveman.act.home;

import com.nortanex.loveman.act.home.entity.BannerDataEntity;
import com.nortanex.loveman.act.home.entity.BannerItemEntity;
import com.nortanex.loveman.act.home.entity.FirstFloorResultEntity;
import com.nortanex.loveman.json.NetworkListener;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.exception.HttpException;

class FloorThreeCallback implements NetworkListener {
	final MainMallFragment fragment;
	FloorThreeCallback(MainMallFragment fragment){
		this.fragment = fragment;
	}
	
	/**
	 * Unlike FirstFloorCallback, this caches only when the floor data is present, but the cached
	 * item array may still be null. requestAllFloors runs even for a null entity, so the chain
	 * continues after an empty success.
	 */
	public void handleFloorThree(FirstFloorResultEntity entity){
		if (entity != null) {
			BannerDataEntity floorThreeData = entity.getAppFloorThreeInfo();
			if (floorThreeData != null) {
				BannerItemEntity[] secondaryBanners = floorThreeData.getDataList();
				fragment.saveSecondFloorCache(secondaryBanners);
				if (secondaryBanners != null) {
					List<BannerItemEntity> secondaryBannerList = new ArrayList<BannerItemEntity>();
					// Copies the items into the list in order, without filtering.
					for (BannerItemEntity secondaryBanner : secondaryBanners) {
						secondaryBannerList.add(secondaryBanner);
					}
					fragment.productAdapter.setSecondaryBanners(secondaryBannerList);
				}
			}
		}
		fragment.requestAllFloors();
	}
	
	@Override
	public void onFailed(int errorNo, HttpException error, String strMsg) {
		if(fragment.pullRefreshLayout.isRefreshing()) {
			fragment.pullRefreshLayout.refreshComplete();
		}
		// strMsg is shown as received.
		fragment.showToast(strMsg);
	}

	@Override
	public void onSuccess(Object object) {
		handleFloorThree((FirstFloorResultEntity) object);		
	}
}
