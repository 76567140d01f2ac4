package com.meetme.android.horizontallistview;

import android.view.MotionEvent;
import android.view.View;

class c implements View.OnTouchListener {
	final HorizontalListView a;

	c(HorizontalListView listView) {
		this.a = listView;
	}

    @Override
	public boolean onTouch(View view, MotionEvent event) {
		return a.l_2.onTouchEvent(event);
	}
}
