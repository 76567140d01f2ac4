/*
 * Closes GiveGiftActivity when the view is clicked, without setting a result itself.
 */
package com.nortanex.loveman.common;

import android.view.View;

class BackClickListener implements View.OnClickListener {
	final GiveGiftActivity activity;

	BackClickListener(GiveGiftActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
