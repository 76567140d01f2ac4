/*
 * Requests the next page when the list stops scrolling with its last row on screen.
 */
package com.nortanex.easeim.ui.act;

import android.widget.AbsListView;

/**
 * 滚动到底部时加载下一页
 */
class LoadMoreScrollListener implements AbsListView.OnScrollListener {
	final MsgCheckActivity activity;

	LoadMoreScrollListener(MsgCheckActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// All three must hold; e.g. with 20 rows, a last visible index of 19 passes and 18 does
		// not.
		if (scrollState == SCROLL_STATE_IDLE && activity.loaded
				&& view.getLastVisiblePosition() >= view.getCount() - 1) {
			activity.requestData();
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}
}
