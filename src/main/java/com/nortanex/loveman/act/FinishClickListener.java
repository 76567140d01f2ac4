/*
 * Closes the new-user guide screen when its view is clicked.
 */
package com.nortanex.loveman.act;

import android.view.View;

// 关闭引导页
class FinishClickListener implements View.OnClickListener {
	final NewUserGuideActivity activity;
	FinishClickListener(NewUserGuideActivity activity){
		this.activity=activity;
	}
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
