/*
 * Starts a pull-to-refresh by flagging the fragment as refreshing before loading;
 * GiftLeftDataListener uses that flag to reset the list and page.
 */
package com.nortanex.loveman.act.userDetail.fragment;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

class GiftLeftRefreshHandler extends PtrDefaultHandler {
	final GiftLeftFragment fragment;

	GiftLeftRefreshHandler(GiftLeftFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onRefreshBegin(PtrFrameLayout frame) {
		fragment.isRefreshing = true;
		fragment.loadGifts();
	}
}
