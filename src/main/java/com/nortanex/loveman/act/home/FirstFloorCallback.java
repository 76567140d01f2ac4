/*
 * Handles the first-floor response and continues the home page's chain of floor requests. On
 * success it caches the floor data, passes its items to the adapter as shortcut banners, and then
 * asks the fragment for the second floor. On failure it ends any refresh and shows the message,
 * and no further floor request is made from here.
 */
package com.nortanex.loveman.act.home;

import com.nortanex.loveman.act.home.entity.BannerDataEntity;
import com.nortanex.loveman.act.home.entity.BannerItemEntity;
import com.nortanex.loveman.act.home.entity.FirstFloorResultEntity;
import com.nortanex.loveman.json.NetworkListener;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.exception.HttpException;

class FirstFloorCallback implements NetworkListener  {
	
	final MainMallFragment fragment;
	
	FirstFloorCallback(MainMallFragment fragment){
		this.fragment = fragment;
	}
	
	/**
	 * Caching happens before the null check, so a null floor is passed to the cache too. A null
	 * result still reaches requestSecondFloor, so an empty success does not stop the chain.
	 */
	public void handleFirstFloor(FirstFloorResultEntity result){
		if (result != null) {
			BannerDataEntity firstFloorData = result.getAppFloorOneInfo();
			fragment.saveFirstFloorCache(firstFloorData);
			if (firstFloorData != null) {
				BannerItemEntity[] shortcuts = firstFloorData.getDataList();
				if (shortcuts != null) {
					List<BannerItemEntity> shortcutList = new ArrayList<BannerItemEntity>();
					// Copies the items into the list in their original order, without filtering.
					for (BannerItemEntity shortcut : shortcuts) {
						shortcutList.add(shortcut);
					}
					fragment.productAdapter.setShortcutBanners(shortcutList);
				}
			}
		}
		fragment.requestSecondFloor();
	}
	
	@Override
	public void onFailed(int errorNo, HttpException error, String strMsg) {
		if(fragment.pullRefreshLayout.isRefreshing()) {
			fragment.pullRefreshLayout.refreshComplete();
		}
		// strMsg is passed through as given, even if it is null or empty.
		fragment.showToast(strMsg);
	}

	@Override
	public void onSuccess(Object object) {
		handleFirstFloor((FirstFloorResultEntity) object);
	
	}
 
}
