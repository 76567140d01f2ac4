/*
 * Applies the top-level category response. It refills the shared categories list, picks the
 * selection again, and attaches the response's second-level list and first banner to the first
 * category only. It then refreshes both adapters and caches the categories. Loading is hidden
 * first, and the empty view is updated last, whether the result is null or not, and on failure
 * too.
 */
package com.nortanex.loveman.act.cat;

import com.nortanex.loveman.act.cat.entity.CatItemEntity;
import com.nortanex.loveman.act.cat.entity.CategoryBannerItemEntity;
import com.nortanex.loveman.act.cat.entity.CategoryResultEntity;
import com.nortanex.loveman.json.NetworkListener;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.exception.HttpException;

class CategoryResultCallback implements NetworkListener {
	
	final MainCatFragment fragment;
	
	CategoryResultCallback(MainCatFragment fragment) {
		this.fragment = fragment;
	}

	public void handleCategoryResult(CategoryResultEntity result) {
		fragment.hideLoading();
		
		if (result != null) {
			fragment.saveLoadTime();
			
			CatItemEntity[] list = result.getOneLevelListResult();
			if (list != null) {
				// The list is cleared in place because listAdapter holds this same list object.
				fragment.categories.clear();
				
				for (CatItemEntity item : list) {
					fragment.categories.add(item);
				}
				
				fragment.selectedCategory = fragment.getSelectedCategory();

				// Load 二级
				CatItemEntity[] list2 = result.getTwoLevelListResult();
				if (list2 != null) {
					// 构造缓存
					List<CatItemEntity> subLevels = new ArrayList<CatItemEntity>();
					for (CatItemEntity item2 : list2) {
						subLevels.add(item2);
					}
					if (fragment.categories.size() > 0) {
						// Only the first category gets its sub-levels from this response, and
						// other categories fetch theirs when selected.
						fragment.categories.get(0).setSubLevels(subLevels);
					}
				}
				// 导致没有二类目
				else {
					// Without second-level data in the response, the selected category's
					// sub-levels are requested at once.
					if (fragment.selectedCategory != null) {
						fragment.loadSubCategories(fragment.selectedCategory);
					}
				}
				
				// Load Banner
				CategoryBannerItemEntity[] banners = result.getActivetyBannerList();
				if (banners != null && banners.length > 0 && fragment.categories.size() > 0) {
					// Only the first banner is kept, and the call is skipped when the array is
					// empty or there are no categories.
					fragment.categories.get(0).setBannerEntity(banners[0]);
				}
				
				fragment.listAdapter.setSelectedItem(fragment.selectedCategory);
				fragment.listAdapter.setItems(fragment.categories);
				
				if (fragment.selectedCategory == null) {
					fragment.gridAdapter.setBanner(null);
					fragment.gridAdapter.setCategories(null);
				} else {
					fragment.gridAdapter.setBanner(fragment.selectedCategory.getBannerEntity());
					fragment.gridAdapter.setCategories(fragment.selectedCategory.getSubLevels());
					// Covers a selected category whose sub-levels this response did not fill, such
					// as any category other than the first.
					if (fragment.selectedCategory.getSubLevels() == null) {
						fragment.loadSubCategories(fragment.selectedCategory);
					}
				}

			}
			
			// 缓存列表
			fragment.saveCategories();
		}
		
		fragment.updateEmptyView();
	}
	
	@Override
	public void onFailed(int strResId, HttpException e, String strMsg) {
		fragment.hideLoading();
		fragment.showToast(strMsg);
		fragment.updateEmptyView();
	}

	@Override
	public void onSuccess(Object obj) {
		handleCategoryResult((CategoryResultEntity) obj);
	}
	
}
