/*
 * Forwards adapter data-set events to the HorizontalListView. A change marks the data dirty, so
 * the next layout rebuilds the children at the kept scroll position. An invalidation instead
 * resets the row to its start.
 */
package com.meetme.android.horizontallistview;

import android.database.DataSetObserver;

class AdapterDataObserver extends DataSetObserver {
	final HorizontalListView listView;

	AdapterDataObserver(HorizontalListView listView) {
		this.listView = listView;
	}

	@Override
    public void onChanged() {
		listView.dataChanged = true;
		listView.runningLowReported = false;
		listView.unpressTouchedChild();
		listView.invalidate();
		listView.requestLayout();
	}

	@Override
    public void onInvalidated() {
		listView.runningLowReported = false;
		listView.unpressTouchedChild();
		listView.reset();
		listView.invalidate();
		listView.requestLayout();
	}
}
