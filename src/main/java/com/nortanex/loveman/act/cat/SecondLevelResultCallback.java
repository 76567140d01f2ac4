/*
 * Stores a sub-category response on whichever category is selected when it arrives, shows it in
 * the grid and caches the categories. The list and banner are always replaced, so a missing list
 * or empty banner array clears the old value. A null result is still followed by saving.
 */
package com.nortanex.loveman.act.cat;

import com.nortanex.loveman.act.cat.entity.CatItemEntity;
import com.nortanex.loveman.act.cat.entity.CategoryBannerItemEntity;
import com.nortanex.loveman.act.cat.entity.SecondLevelResultEntity;
import com.nortanex.loveman.json.NetworkListener;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.exception.HttpException;

class SecondLevelResultCallback implements NetworkListener {
	
	final MainCatFragment fragment;
	
	SecondLevelResultCallback(MainCatFragment fragment) {
		this.fragment = fragment;
	}

	public void handleSecondLevelResult(SecondLevelResultEntity result) {
		fragment.hideLoading();
		// The result goes to the category selected now, not to one recorded when the request was
		// sent; with no selection nothing is stored or saved.
		if (fragment.selectedCategory != null) {
			if (result != null) {
				CategoryBannerItemEntity cb = null;
				CatItemEntity[] list = result.getCategoryList();
				// Stays null when the response has no list, so that category will request its
				// sub-levels again on its next tap.
				List<CatItemEntity> subLevels = null;
				if (list != null) {
					subLevels = new ArrayList<CatItemEntity>();
					for (CatItemEntity item : list) {
						subLevels.add(item);
					}
				}
				CategoryBannerItemEntity[] banners = result.getActivetyBannerList();
				if (banners != null && banners.length > 0) {
					cb = banners[0];
				}
				fragment.selectedCategory.setBannerEntity(cb);
				fragment.selectedCategory.setSubLevels(subLevels);
				
				fragment.gridAdapter.setBanner(cb);
				fragment.gridAdapter.setCategories(subLevels);
				
			}
			
			fragment.saveCategories();
		}
	}
	
	@Override
	public void onFailed(int strResId, HttpException e, String strMsg) {
		fragment.hideLoading();
		fragment.showToast(strMsg);
	}

	@Override
	public void onSuccess(Object obj) {
		handleSecondLevelResult((SecondLevelResultEntity) obj);
	}
	
}
