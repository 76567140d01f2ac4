/*
 * Routes a click on the title bar's right area to the subclass's handleRight.
 */
package com.nortanex.loveman.base;

import android.view.View;

class TitleRightClickListener implements View.OnClickListener {
	final BaseTitleActivity activity;

	TitleRightClickListener(BaseTitleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.handleRight();
	}

}
