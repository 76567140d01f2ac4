/*
 * Receives the wheel plus the previous and new current index after a change.
 */
package com.nortanex.loveman.ui.wheel.widget;

/** 滚轮当前项改变的回调。 */
public interface OnWheelChangedListener {
	void onWheelChanged(WheelView wheel, int oldValue, int newValue);
}
