/*
 * Loads the next batch of the activity's forum posts when the list comes to rest with its last row
 * visible and more posts are expected.
 */
package com.nortanex.loveman.act.userDetail;

import android.widget.AbsListView;

class ListScrollListener implements AbsListView.OnScrollListener {
	final UserDetailActivity activity;

	ListScrollListener(UserDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollState == SCROLL_STATE_IDLE && view.getLastVisiblePosition() == view.getCount() - 1
				&& activity.hasMore) {
			// hasMore is cleared before loading, so repeated idle events at the bottom cannot
			// start a second request; later pages load only if something sets it back to true.
			activity.hasMore = false;
			activity.dataLoaded = false;
			activity.loadForumPosts();
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}
}
