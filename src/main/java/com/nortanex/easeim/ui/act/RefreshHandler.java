/*
 * Pull-to-refresh handler: the frame's default check decides whether the list can be pulled, and a
 * pull starts a reload flagged as a refresh.
 */
package com.nortanex.easeim.ui.act;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

/**
 * 下拉刷新: 列表在顶部时可刷新, 刷新时从第一页重新请求
 */
class RefreshHandler implements PtrHandler {
	final MsgCheckActivity activity;

	RefreshHandler(MsgCheckActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
		return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
	}

	@Override
	public void onRefreshBegin(PtrFrameLayout frame) {
		// Set before requestData so that ApplyResultListener discards the old rows and resets
		// paging when the reply comes back.
		activity.refreshing = true;
		activity.requestData();
	}
}
