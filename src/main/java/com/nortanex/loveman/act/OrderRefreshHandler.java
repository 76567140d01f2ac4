package com.nortanex.loveman.act;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.b_2;

class OrderRefreshHandler extends b_2 {
	final MyOrderActivity activity;
	OrderRefreshHandler(MyOrderActivity activity){
		this.activity=activity;
	}
	@Override
	public void a(PtrFrameLayout frame) {
		activity.isReloading = true;
		activity.loadOrderList();
	}
}
