/*
 * Sizes each cell of the sub-category grid from the grid adapter's view type at that position; the
 * widths returned fit a three-column GridLayoutManager.
 */
package com.nortanex.loveman.act.cat;

import android.support.v7.widget.GridLayoutManager;

class CatSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

	final MainCatFragment fragment;
	
	CatSpanSizeLookup(MainCatFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public int getSpanSize(int position) {
		// 横幅占满一行（3 格），其余占 1 格
		return fragment.gridAdapter.getItemViewType(position) == 1 ? 3 : 1;
	}

}
