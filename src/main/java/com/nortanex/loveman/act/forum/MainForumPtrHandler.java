/*
 * Lets the main forum screen be pulled to refresh only when its content can be pulled down from
 * the top, and reloads the section list when a pull starts; unlike the post-list handlers it sets
 * no refreshing flag.
 */
package com.nortanex.loveman.act.forum;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

/**
 * 列表下拉刷新回调
 *
 */
class MainForumPtrHandler implements PtrHandler {
	final MainForumFragment forumFragment;

	MainForumPtrHandler(MainForumFragment mainForumFragment) {
		forumFragment = mainForumFragment;
	}

	@Override
	public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
		return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
	}

	@Override
	public void onRefreshBegin(PtrFrameLayout frame) {
		forumFragment.loadSectionList();
	}
}
