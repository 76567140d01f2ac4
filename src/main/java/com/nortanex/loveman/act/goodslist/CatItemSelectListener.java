/*
 * Handles taps in the category grid by toggling the activity's sub-category selection and then
 * reloading products. It compares entries by category info id and passes the new selection to the
 * product adapter so the highlight redraws. It also sets resetPage before calling requestProducts.
 */
package com.nortanex.loveman.act.goodslist;

import android.view.View;
import android.widget.AdapterView;

import com.nortanex.loveman.act.cat.entity.CatItemEntity;

class CatItemSelectListener implements AdapterView.OnItemClickListener {

	final GoodsListActivity activity;

	CatItemSelectListener(GoodsListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		CatItemEntity entity = activity.categories.get(position);
		if(activity.subCat == null) {
			activity.subCat = entity;
		} else {
			// tapping the selected category again clears the selection
			if(entity.getCategoryInfoId().equals(activity.subCat.getCategoryInfoId())) {
				activity.subCat = null;
			} else {
				activity.subCat = entity;
			}
		}
		activity.productAdapter.setSelectedItem(activity.subCat);
		activity.productAdapter.notifyDataSetChanged();
		// Set before requestProducts, which runs on the next line and so sees the flag.
		activity.resetPage = true;
		activity.requestProducts();
	}
	
}
