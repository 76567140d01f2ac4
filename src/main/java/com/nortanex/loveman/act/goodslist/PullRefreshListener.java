/*
 * Starts a reload when the user pulls to refresh. It sets resetPage before calling
 * requestProducts, so that request sees the flag.
 */
package com.nortanex.loveman.act.goodslist;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

class PullRefreshListener extends PtrDefaultHandler {

	final GoodsListActivity activity;
	
	PullRefreshListener(GoodsListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onRefreshBegin(PtrFrameLayout frame) {
    	activity.resetPage = true;
    	activity.requestProducts();
	}

}
