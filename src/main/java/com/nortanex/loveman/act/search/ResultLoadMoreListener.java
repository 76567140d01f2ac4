/*
 * Loads the next page when scrolling asks for more, unless the last page was reached or a request
 * is already running, which a shown footer indicates.
 */
package com.nortanex.loveman.act.search;

import com.nortanex.loveman.util.LoadMoreListener;

class ResultLoadMoreListener implements LoadMoreListener {

	final SearchResultActivity activity;
	
	ResultLoadMoreListener(SearchResultActivity act) {
		activity = act;
	}
	
	@Override
	public void onLoadMore() {
		if (activity.isLastPage || activity.resultAdapter.isShowFooter()) {
			return;
		}
		activity.loadProducts();
	}

}
