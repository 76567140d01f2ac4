/*
 * Forwards any tap on a gift grid item to the activity's click handler with the gifts container,
 * so a tap on any cell, at any position, acts like a tap on that container.
 */
package com.nortanex.loveman.act.userDetail;

import android.view.View;
import android.widget.AdapterView;

class GiftItemClickListener implements AdapterView.OnItemClickListener {
	final UserDetailActivity activity;

	GiftItemClickListener(UserDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.onClick(activity.giftsContainer);
	}
}
