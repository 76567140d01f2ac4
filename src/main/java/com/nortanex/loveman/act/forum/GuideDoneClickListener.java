/*
 * Closes the publishing guide screen with a successful result when its done control is tapped. The
 * result is set before finish so that it reaches the caller.
 */
package com.nortanex.loveman.act.forum;

import android.view.View;

/**
 * 引导页完成点击监听
 *
 */
class GuideDoneClickListener implements View.OnClickListener {
	final ForumPostGuideActivity activity;

	GuideDoneClickListener(ForumPostGuideActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.setResult(ForumPostGuideActivity.RESULT_OK);
		activity.finish();
	}
}
