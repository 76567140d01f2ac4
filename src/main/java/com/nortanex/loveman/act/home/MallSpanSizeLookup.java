/*
 * Tells the product grid how many spans each row takes, based on the adapter's view type at that
 * position.
 */
package com.nortanex.loveman.act.home;

import android.support.v7.widget.GridLayoutManager;

/**
 * Span size of each row, chosen by its item view type.
 */
class MallSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final MainMallFragment fragment;
	
	MallSpanSizeLookup(MainMallFragment fragment){
        this.fragment = fragment;
    }	

	@Override
	public int getSpanSize(int position) {
		// The type is read from the adapter on every call, so the layout follows the adapter's
		// current contents.
		int itemViewType = fragment.productAdapter.getItemViewType(position);
		switch (itemViewType) {
        case 1:
        case 3:
        case 4:
        case 7:
            // Types 1, 3, 4 and 7 take two spans; types 5, 6 and any unlisted type take one.
            return 2;
        case 5:
        case 6:
        default:
            return 1;
		}
	}
	
}
