/*
 * Starts a full reload when the user pulls the gold product list down.
 */
package com.nortanex.loveman.act.gold;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

class ProductPtrHandler extends PtrDefaultHandler {
	final GoldProductActivity activity;

	ProductPtrHandler(GoldProductActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefreshBegin(PtrFrameLayout frame) {
		// isRefreshing is set before loadData so that ProductDataListener clears items and
		// restarts paging, and LoadMoreListener stays idle in the meantime.
		activity.isRefreshing = true;
		activity.loadData();
	}
}
