/*
 * Detects single taps on RecyclerView children by feeding intercepted touch events over a child to
 * a GestureDetector whose listener reports tap-ups. It then passes the touched child and its
 * adapter position to an OnItemClickListener.
 */
package com.nortanex.loveman.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

	private OnItemClickListener listener;
	
	public RecyclerItemClickListener(Context context, OnItemClickListener listener) {
		this.listener = listener;
		gestureDetector = new GestureDetector(context, new TapGestureListener(this));
	}
	
	@Override
	public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
		//do nothing
	}

	@Override
	public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
		View childView = rv.findChildViewUnder(e.getX(), e.getY());
		if(null != childView && null != listener) {
			// 只在单击抬起时分发点击
			if(gestureDetector.onTouchEvent(e)) {
				int position = rv.getChildAdapterPosition(childView);
				// A negative position means the child has no adapter position, so no click is
				// reported.
				if(position >= 0) {
					listener.onItemClick(childView, position);
				}
			}		
		}
		// Returning false never claims the gesture, so scrolling keeps working.
		return false;
	}

	@Override
	public void onTouchEvent(RecyclerView rv, MotionEvent e) {
		//do nothing
	}
	
	GestureDetector gestureDetector;
	
}
