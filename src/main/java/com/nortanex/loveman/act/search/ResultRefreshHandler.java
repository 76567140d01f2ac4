/*
 * On pull-to-refresh, sets the refreshing flag before loading, so loadProducts sends a fresh Page
 * and the callback replaces the list instead of appending.
 */
package com.nortanex.loveman.act.search;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

class ResultRefreshHandler extends PtrDefaultHandler {

	final SearchResultActivity activity;
	
	ResultRefreshHandler(SearchResultActivity act) {
		activity = act;
	}
	
	@Override
	public void onRefreshBegin(PtrFrameLayout frame) {
		activity.isRefreshing = true;
		activity.loadProducts();
	}

}
