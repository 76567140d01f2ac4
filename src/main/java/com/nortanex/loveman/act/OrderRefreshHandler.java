/*
 * Starts a reload of the order list when pull-to-refresh begins, setting the activity's
 * isReloading flag before loadOrderList runs.
 */
package com.nortanex.loveman.act;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;

class OrderRefreshHandler extends PtrDefaultHandler {
	final MyOrderActivity activity;
	OrderRefreshHandler(MyOrderActivity activity){
		this.activity=activity;
	}
	@Override
	public void onRefreshBegin(PtrFrameLayout frame) {
		activity.isReloading = true;
		activity.loadOrderList();
	}
}
