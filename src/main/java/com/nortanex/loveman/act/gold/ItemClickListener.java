/*
 * Routes taps on the gold product list to AdapterClickListener, looking up the tapped entry in the
 * activity's shared items list.
 */
package com.nortanex.loveman.act.gold;

import android.view.View;

import com.nortanex.loveman.base.OnItemClickListener;

class ItemClickListener implements OnItemClickListener {
	final GoldProductActivity activity;

	ItemClickListener(GoldProductActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(View view, int position) {
		// Positions at or past items.size() are ignored, so a tap on a row with no backing item
		// does nothing rather than throwing.
		if (position < activity.items.size()) {
			new AdapterClickListener(activity).onItemAction(activity.items.get(position));
		}
	}
}
