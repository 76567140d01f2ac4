/*
 * Feeds every touch on the view to its GestureDetector, whose result decides whether the touch
 * counts as consumed.
 */
package com.meetme.android.horizontallistview;

import android.view.MotionEvent;
import android.view.View;

class TouchToGestureListener implements View.OnTouchListener {
	final HorizontalListView listView;

	TouchToGestureListener(HorizontalListView listView) {
		this.listView = listView;
	}

    @Override
	public boolean onTouch(View view, MotionEvent event) {
		return listView.gestureDetector.onTouchEvent(event);
	}
}
