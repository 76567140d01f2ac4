package com.nortanex.loveman.act.gold;

class LoadMoreListener implements com.nortanex.loveman.util.LoadMoreListener {
	final GoldProductActivity activity;

	LoadMoreListener(GoldProductActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadMore() {
		// 已取到的都是整页时才可能还有下一页
		if (!activity.isLoadingMore && !activity.isRefreshing && activity.items.size() >= activity.page.getStart() * activity.page.getCount()) {
			// Example: page.getStart() counts the pages already loaded, so with start 2 and count
			// 10 at least 20 items are needed; 17 means the last page was short. The flag is set
			// before loadData so repeated scroll callbacks are dropped until ProductDataListener
			// clears it.
			activity.isLoadingMore = true;
			activity.loadData();
		}
	}
}
