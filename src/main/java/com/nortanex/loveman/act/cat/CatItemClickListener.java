/*
 * Handles taps on the category list. It records the tapped index and category in the fragment's
 * shared fields and points both adapters at that category. If the category has no cached
 * sub-levels, it asks the fragment to load them.
 */
package com.nortanex.loveman.act.cat;

import android.view.View;
import android.widget.AdapterView;

import com.nortanex.loveman.act.cat.entity.CatItemEntity;

class CatItemClickListener implements AdapterView.OnItemClickListener {
	
	final MainCatFragment fragment;
	
	CatItemClickListener(MainCatFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		fragment.selectedIndex = position;
		
		CatItemEntity item = fragment.categories.get(position);
		// Tapping the category that is already selected skips the refresh, but the load below
		// still runs if its sub-levels are missing.
		if (fragment.selectedCategory != item) {
			fragment.selectedCategory = item;
			fragment.listAdapter.setSelectedItem(fragment.selectedCategory);
			fragment.listAdapter.notifyDataSetChanged();
			fragment.gridAdapter.setBanner(fragment.selectedCategory.getBannerEntity());
			fragment.gridAdapter.setCategories(fragment.selectedCategory.getSubLevels());
		}
		
		if (item.getSubLevels() == null) {
			fragment.loadSubCategories(item);
		}
	}
	
}
