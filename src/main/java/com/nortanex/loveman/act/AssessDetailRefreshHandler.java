/*
 * Starts a pull-to-refresh by flagging the activity as refreshing and sending a new assessment
 * request; the callback clears the list when that flag is set.
 */
package com.nortanex.loveman.act;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

class AssessDetailRefreshHandler extends PtrDefaultHandler
{
	final AssessDetailActivity activity;

	AssessDetailRefreshHandler(AssessDetailActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onRefreshBegin(PtrFrameLayout frame)
	{
		activity.refreshing = true;
		activity.requestAssessments();	
	}
}
