/*
 * Wheel adapter for the whole numbers from minValue to maxValue inclusive, optionally rendered
 * with a String.format pattern.
 */
package com.nortanex.loveman.ui.wheel.widget.adapters;

import android.content.Context;

/** min..max 的数字滚轮适配器，可带 String.format 格式。 */
public class NumericWheelAdapter implements WheelViewAdapter {
	private int minValue;
	private int maxValue;
	private String format;

	public NumericWheelAdapter(Context context, int minValue, int maxValue) {
		this(context, minValue, maxValue, null);
	}

	public NumericWheelAdapter(Context context, int minValue, int maxValue, String format) {
		this.minValue = minValue;
		this.maxValue = maxValue;
		this.format = format;
	}

	@Override
	public int getItemsCount() {
		return maxValue - minValue + 1;
	}

	@Override
	public CharSequence getItemText(int index) {
		if (index < 0 || index >= getItemsCount()) {
			return null;
		}
		int value = minValue + index;
		// Index 0 is minValue: for 1 to 12 with "%02d" there are 12 items, index 0 shows "01", and
		// indexes outside give null.
		return format != null ? String.format(format, value) : Integer.toString(value);
	}
}
