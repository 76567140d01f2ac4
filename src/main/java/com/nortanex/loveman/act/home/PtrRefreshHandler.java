/*
 * Handles pull-to-refresh on the mall page by marking a refresh and reloading the banners and the
 * first product page.
 */
package com.nortanex.loveman.act.home;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

/**
 * One of {@link PtrFrameLayout} listener
 */
class PtrRefreshHandler implements PtrHandler {
    final MainMallFragment fragment;
	
	PtrRefreshHandler(MainMallFragment fragment){
        this.fragment = fragment;
    }
	@Override
	public void onRefreshBegin(PtrFrameLayout frame) {
        // This must be set before requestProductPage, so that ProductListCallback clears the old
        // list when the page arrives.
        fragment.pageLoaded = true;
        fragment.requestBanners();       
        fragment.requestProductPage();
		
	}

	@Override
	public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
		// Refresh is allowed only when the content is scrolled to its top, as judged by the
		// library's default check.
		return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
	}
	
}
