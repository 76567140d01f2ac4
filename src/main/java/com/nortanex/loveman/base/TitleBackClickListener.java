/*
 * Routes a click on the title bar's left area to handleLeft, which by default hides the keyboard
 * and finishes.
 */
package com.nortanex.loveman.base;

import android.view.View;

class TitleBackClickListener implements View.OnClickListener {
	final BaseTitleActivity activity;

	TitleBackClickListener(BaseTitleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.handleLeft();
	}

}
