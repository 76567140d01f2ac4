/*
 * Forwards a grid button click as an item click: the Integer tag set in getView becomes the
 * position, and the parent is passed as null with id 0.
 */
package com.nortanex.loveman.act.search;

import android.view.View;

class HistoryButtonClickListener implements View.OnClickListener {

	final HistoryAdapter adapter;
	
	HistoryButtonClickListener(HistoryAdapter adap) {
		adapter = adap;
	}
	
	@Override
	public void onClick(View view) {
		Integer position = (Integer)view.getTag();
		// Without a registered item listener, the click is ignored.
		if (adapter.itemClickListener != null) {
			adapter.itemClickListener.onItemClick(null, view, position, 0);
		}
		return;
	}

}
