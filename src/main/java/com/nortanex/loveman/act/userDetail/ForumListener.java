/*
 * Applies a page of the user's forum posts to the user detail screen: on a refresh it replaces the
 * list, otherwise it appends, and it records whether more pages exist. Success and failure both
 * stop the refresh spinner and clear refreshing.
 */
package com.nortanex.loveman.act.userDetail;

import com.nortanex.loveman.act.userDetail.entity.UserForumResultEntity;
import com.nortanex.loveman.json.NetworkListener;

import net.tsz.afinal.exception.HttpException;

class ForumListener implements NetworkListener<UserForumResultEntity> {
	final UserDetailActivity activity;

	ForumListener(UserDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(UserForumResultEntity result) {
		activity.hideLoading();
		activity.refreshLayout.refreshComplete();
		if (activity.refreshing) {
			activity.forumPosts.clear();
			// Same page arithmetic as the gold product list: the reset to 0 plus the increment
			// below leaves start at 1 after a refresh.
			activity.page.setStart(0);
			activity.refreshing = false;
		}
		activity.page.setStart(activity.page.getStart() + 1);
		if (result.getDataList() != null) {
			activity.forumPosts.addAll(result.getDataList());
		}
		// hasMore is true only when getHasNext returns exactly 1; any other value sets it false.
		activity.hasMore = result.getHasNext() == 1;
		// 有帖子时列表显示帖子
		if (!activity.forumPosts.isEmpty() && activity.listView.getAdapter() != activity.forumAdapter) {
			// An empty result never attaches the forum adapter, so the list keeps whatever adapter
			// it already had.
			activity.listView.setAdapter(activity.forumAdapter);
		}
		activity.forumAdapter.notifyDataSetChanged();
	}

	@Override
	public void onFailed(int failedCode, HttpException arg0, String msg) {
		activity.hideLoading();
		activity.refreshLayout.refreshComplete();
		activity.refreshing = false;
		activity.showToast(msg);
	}
}
