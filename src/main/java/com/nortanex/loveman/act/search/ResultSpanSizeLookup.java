package com.nortanex.loveman.act.search;

import android.support.v7.widget.GridLayoutManager;

class ResultSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

	final SearchResultActivity activity;
	
	ResultSpanSizeLookup(SearchResultActivity act) {
		activity = act;
	}
	
	// The first and the last item span both columns.
	@Override
	public int getSpanSize(int position) {
		// A span of 2 fills a whole row, because this lookup only serves the two-column manager.
		if (position == 0 || activity.resultAdapter.getItemCount() - 1 == position) {
			return 2;
		}
		return 1;
	}

}
