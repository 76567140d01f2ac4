package com.meetme.android.horizontallistview;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

class d extends
		GestureDetector.SimpleOnGestureListener {
	final HorizontalListView a;

	d(HorizontalListView listView) {
		a = listView;
	}

    @Override
	public boolean onDown(MotionEvent event) {
		return a.a(event);
	}

    @Override
	public boolean onFling(MotionEvent event1,
			MotionEvent event2, float velocityX, float velocityY) {
		return a.a(event1, event2,
				velocityX, velocityY);
	}

    @Override
	public void onLongPress(MotionEvent event) {
		int index;
		a.k();
		index = a.c((int) event.getX(),
				(int) event.getY());
		if ((index < 0) || (a.G))
			return;
		View child = a.getChildAt(index);
		AdapterView.OnItemLongClickListener longClickListener = a
				.getOnItemLongClickListener();
		if (longClickListener != null) {
			index = a.v + index;
			if (longClickListener.onItemLongClick(a,
					child, index, a.b.getItemId(index))) {
				a.performHapticFeedback(0);
			}
		}
	}

    @Override
	public boolean onScroll(MotionEvent event1,
			MotionEvent event2, float distanceX, float distanceY) {

		a.requestParentListViewToNotInterceptTouchEvents(true);
		a.setCurrentScrollState(AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);

		a.k();
		a.d += (int) distanceX;
		a.j(Math.round(distanceX));
		a.requestLayout();
		return true;
	}

    @Override
	public boolean onSingleTapConfirmed(MotionEvent event) {
		a.k();
		AdapterView.OnItemClickListener clickListener = a.getOnItemClickListener();
		int index = a.c((int) event.getX(),
				(int) event.getY());
		if ((index >= 0) && (!a.G)) {
			View child = a.getChildAt(index);
			index = a.v + index;
			if (clickListener != null) {
				clickListener.onItemClick(a, child, index,
						a.b.getItemId(index));
				return true;
			}
		}
		if ((a.I != null) && (!a.G))
			a.I.onClick(a);
		return false;
	}
}
