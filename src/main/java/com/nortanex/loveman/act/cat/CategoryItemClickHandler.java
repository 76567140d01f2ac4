/*
 * Handles taps in the sub-category grid by branching on the grid adapter's view type at the tapped
 * position. Type 1 passes the selected category's banner to the fragment, and type 2 opens the
 * goods list for one sub-category. Nothing happens while no category is selected.
 */
package com.nortanex.loveman.act.cat;

import android.content.Intent;
import android.view.View;

import com.nortanex.loveman.act.cat.entity.CategoryBannerItemEntity;
import com.nortanex.loveman.act.goodslist.GoodsListActivity;
import com.nortanex.loveman.base.OnItemClickListener;
import com.nortanex.loveman.json.JsonUtils;
import com.nortanex.loveman.util.EventTracker;

class CategoryItemClickHandler implements OnItemClickListener {
	
	final MainCatFragment fragment;
	
	CategoryItemClickHandler(MainCatFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onItemClick(View view, int position) {
		if (fragment.selectedCategory != null) {
			switch (fragment.gridAdapter.getItemViewType(position)) {
			case 1:
				CategoryBannerItemEntity b = fragment.selectedCategory.getBannerEntity();
				if (b != null) {
					fragment.handleBannerClick(b);
					EventTracker.trackItem(b.getBaseActivityId(), b.getBaseActivityName(), "CATRGORY:BANNER");
				}
				EventTracker.trackEvent(fragment.getActivity(), "CATRGORY", "BANNER");
				break;
			case 2:
				// Grid positions are one ahead of the sub-level list, so tapping position 3 opens
				// sub-level 2.
				fragment.pageCount = position - 1;
				if (fragment.selectedCategory != null) {
					Intent intent = new Intent(fragment.getActivity(), GoodsListActivity.class);
					intent.putExtra("PARENT_CAT", JsonUtils.toJson(fragment.selectedCategory));
					intent.putExtra("SUB_CAT", JsonUtils.toJson(fragment.selectedCategory.getSubLevels().get(position - 1)));
					fragment.startActivity(intent);
					
					EventTracker.trackItem(fragment.selectedCategory.getCategoryInfoId(), fragment.selectedCategory.getCategoryInfoName(), "CATRGORY:BANNER");
					// The label packs both indexes into one number: list row 2 and sub-level 5
					// give "205". Pairs stay distinct only while the sub-level index is below 100.
					EventTracker.trackEvent(fragment.getActivity(), "CATRGORY", String.valueOf(fragment.selectedIndex * 100 + fragment.pageCount));
				}
				
				break;
			default:
				break;
			}
		}
	}
	
}
