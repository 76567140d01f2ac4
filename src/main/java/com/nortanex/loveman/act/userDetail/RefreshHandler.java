/*
 * On pull-to-refresh, marks the activity as refreshing and not yet loaded, then reloads its forum
 * posts through the activity's own loader.
 */
package com.nortanex.loveman.act.userDetail;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

class RefreshHandler extends PtrDefaultHandler {
	final UserDetailActivity activity;

	RefreshHandler(UserDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefreshBegin(PtrFrameLayout frame) {
		activity.refreshing = true;
		activity.dataLoaded = false;
		activity.loadForumPosts();
	}
}
