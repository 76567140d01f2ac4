/*
 * Calls the owning search activity's onSearch when the header's search button is clicked.
 */
package com.nortanex.loveman.base;

import android.view.View;

class SearchActionClickListener implements View.OnClickListener {
	final BaseSearchActivity activity;

	SearchActionClickListener(BaseSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onSearch();
	}

}
