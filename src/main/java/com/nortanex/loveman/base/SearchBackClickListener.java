/*
 * Calls the owning search activity's goBack, which finishes it unless overridden, on a back click.
 */
package com.nortanex.loveman.base;

import android.view.View;

class SearchBackClickListener implements View.OnClickListener {
	final BaseSearchActivity activity;

	SearchBackClickListener(BaseSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.goBack();
	}

}
