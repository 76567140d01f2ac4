/*
 * Turns detected gestures into HorizontalListView behaviour. Down and fling are handed back to the
 * view. A scroll moves its nextX and requests a layout. A long press or confirmed single tap is
 * mapped from a child index to an adapter position for the item listeners. The scroll, long-press
 * and tap handlers first unpress the touched child, and a tap or long press does nothing while
 * blockTouchAction is set.
 */
package com.meetme.android.horizontallistview;

import android.view.GestureDetector;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

class GestureListener extends
		GestureDetector.SimpleOnGestureListener {
	final HorizontalListView listView;

	GestureListener(HorizontalListView listView) {
		this.listView = listView;
	}

    @Override
	public boolean onDown(MotionEvent event) {
		return listView.onDown(event);
	}

    @Override
	public boolean onFling(MotionEvent event1,
			MotionEvent event2, float velocityX, float velocityY) {
		return listView.onFling(event1, event2,
				velocityX, velocityY);
	}

    @Override
	public void onLongPress(MotionEvent event) {
		int index;
		listView.unpressTouchedChild();
		index = listView.getChildIndex((int) event.getX(),
				(int) event.getY());
		// A press outside every child (-1), or one that only stopped a running fling, is ignored.
		if ((index < 0) || (listView.blockTouchAction))
			return;
		View child = listView.getChildAt(index);
		AdapterView.OnItemLongClickListener longClickListener = listView
				.getOnItemLongClickListener();
		if (longClickListener != null) {
			// Child indices count from the first laid-out child, so adding leftViewAdapterIndex
			// gives the adapter position: with the row starting at item 5, child 2 is item 7.
			index = listView.leftViewAdapterIndex + index;
			if (longClickListener.onItemLongClick(listView,
					child, index, listView.adapter.getItemId(index))) {
				// Haptic feedback is given only when the listener reports it consumed the long
				// press.
				listView.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
			}
		}
	}

    @Override
	public boolean onScroll(MotionEvent event1,
			MotionEvent event2, float distanceX, float distanceY) {

		// Keeps an enclosing scrolling parent from taking over the drag; the view's onTouchEvent
		// clears this on up or cancel.
		listView.requestParentListViewToNotInterceptTouchEvents(true);
		listView.setCurrentScrollState(AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);

		listView.unpressTouchedChild();
		// distanceX is the finger's step since the last scroll event, so it adds straight to the
		// target scroll position; onLayout then clamps it to 0..maxX.
		listView.nextX += (int) distanceX;
		listView.awakenScrollBarsIfMoved(Math.round(distanceX));
		listView.requestLayout();
		return true;
	}

    @Override
	public boolean onSingleTapConfirmed(MotionEvent event) {
		listView.unpressTouchedChild();
		AdapterView.OnItemClickListener clickListener = listView.getOnItemClickListener();
		int index = listView.getChildIndex((int) event.getX(),
				(int) event.getY());
		if ((index >= 0) && (!listView.blockTouchAction)) {
			View child = listView.getChildAt(index);
			index = listView.leftViewAdapterIndex + index;
			if (clickListener != null) {
				clickListener.onItemClick(listView, child, index,
						listView.adapter.getItemId(index));
				// True is returned only when an item listener ran.
				return true;
			}
		}
		// A tap off every item, or on an item with no item listener, falls through to the view's
		// own click listener, and the result is false.
		if ((listView.clickListener != null) && (!listView.blockTouchAction))
			listView.clickListener.onClick(listView);
		return false;
	}
}
