/*
 * Wheel adapter over an array: the count is its length and each text is String.valueOf of the
 * element, so a null element shows "null". Indexes outside the array give null.
 */
package com.nortanex.loveman.ui.wheel.widget.adapters;

import android.content.Context;

/** 数组数据的滚轮适配器。 */
public class ArrayWheelAdapter<T> implements WheelViewAdapter {
	private T[] items;

	public ArrayWheelAdapter(Context context, T[] items) {
		this.items = items;
	}

	@Override
	public int getItemsCount() {
		return items.length;
	}

	@Override
	public CharSequence getItemText(int index) {
		return index >= 0 && index < items.length ? String.valueOf(items[index]) : null;
	}
}
