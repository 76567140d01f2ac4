package com.meetme.android.horizontallistview;

import android.database.DataSetObserver;

class a_2 extends DataSetObserver {
	final HorizontalListView a;

	a_2(HorizontalListView listView) {
		a = listView;
	}

	@Override
    public void onChanged() {
		a.o = true;
		a.A = false;
		a.k();
		a.invalidate();
		a.requestLayout();
	}

	@Override
    public void onInvalidated() {
		a.A = false;
		a.k();
		a.d();
		a.invalidate();
		a.requestLayout();
	}
}
