/*
 * Data source WheelView reads: the item count and each index's text, where null text draws
 * nothing.
 */
package com.nortanex.loveman.ui.wheel.widget.adapters;

/** 滚轮的数据：条目数和每条的文字。 */
public interface WheelViewAdapter {
	int getItemsCount();

	CharSequence getItemText(int index);
}
