/*
 * Closes the soft keyboard of whichever view holds focus in the activity whenever the list is
 * touched, then lets the touch carry on.
 */
package com.nortanex.easeim.ui;

import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 触摸列表时隐藏软键盘
 */
class RobotsTouchListener implements View.OnTouchListener {
	final RobotsActivity activity;

	RobotsTouchListener(RobotsActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// With no focused view there is no window token to pass, so nothing is hidden.
		if (activity.getCurrentFocus() != null) {
			activity.inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
		}
		// Returning false leaves the event unconsumed, so scrolling and row clicks still work.
		return false;
	}
}
