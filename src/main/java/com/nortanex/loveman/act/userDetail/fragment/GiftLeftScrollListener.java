/*
 * Drives paging of the received-gifts list from scroll events, using the fragment's page counter
 * and item list to judge whether more data may exist.
 */
package com.nortanex.loveman.act.userDetail.fragment;

import android.widget.AbsListView;

class GiftLeftScrollListener implements AbsListView.OnScrollListener {
	final GiftLeftFragment fragment;

	GiftLeftScrollListener(GiftLeftFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// 到底且已取到的都是整页时加载下一页
		if (scrollState == SCROLL_STATE_IDLE && view.getLastVisiblePosition() == view.getCount() - 1
				&& fragment.giftItems.size() >= fragment.page.getStart() * fragment.page.getCount()) {
			// With count 10 and start 2, 20 items mean both pages were full, so another page is
			// fetched; 17 items mean the last page was short, so no request is made.
			fragment.loadGifts();
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}
}
