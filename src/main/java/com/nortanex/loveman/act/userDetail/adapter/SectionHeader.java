/*
 * Helper for the sticky-list adapters that inflates or reuses a single header view and sets its
 * title text.
 */
package com.nortanex.loveman.act.userDetail.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nortanex.loveman.R;

/**
 * 吸顶列表的分组标题
 */
final class SectionHeader {
	private SectionHeader() {
	}

	/**
	 * The view is cast straight to TextView, so the root of item_section_header must be a TextView
	 * or the cast throws.
	 */
	static View get(View convertView, ViewGroup parent, String title) {
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_section_header, parent, false);
		}
		((TextView) convertView).setText(title);
		return convertView;
	}
}
