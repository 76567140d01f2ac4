/*
 * Requests the next page of products when the list reaches its bottom, unless the activity's
 * loading flag is set or the adapter's footer is showing.
 */
package com.nortanex.loveman.act.goodslist;

import com.nortanex.loveman.util.LoadMoreListener;

class BottomLoadListener implements LoadMoreListener {

	final GoodsListActivity activity;
	
	BottomLoadListener(GoodsListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onLoadMore() {
		if(activity.loading || activity.productAdapter.isShowFooter()) {
			return;
		}
		activity.requestProducts();
	}

}
