/*
 * Handles the server reply for the friend-application list by writing straight into
 * MsgCheckActivity's friends list, page and flags. Both outcomes end in finish(), which clears the
 * loading and refreshing state, updates the footer and redraws the list.
 */
package com.nortanex.easeim.ui.act;

import com.nortanex.easeim.domain.ApplyFriendEntity;
import com.nortanex.easeim.domain.ApplyResultEntity;
import com.nortanex.loveman.beans.Page;
import com.nortanex.loveman.json.NetworkListener;

import net.tsz.afinal.exception.HttpException;

/**
 * 好友申请列表结果: 刷新时替换列表, 加载更多时追加
 */
class ApplyResultListener implements NetworkListener<ApplyResultEntity> {
	final MsgCheckActivity activity;

	ApplyResultListener(MsgCheckActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(ApplyResultEntity result) {
		if (activity.refreshing) {
			// Clearing happens only when the reply arrives, so the old rows stay visible until new
			// data replaces them.
			activity.friends.clear();
			activity.page = new Page();
		}
		if (result != null && result.getDataList() != null) {
			for (ApplyFriendEntity entity : result.getDataList()) {
				activity.friends.add(entity);
			}
			// Only a non-empty page advances the counter, so an empty reply leaves the page where
			// it was.
			if (result.getDataList().length > 0) {
				activity.page.setStart(activity.page.getStart() + 1);
			}
		}
		// LoadMoreScrollListener asks for more only once this is set, and it is set on success
		// only.
		activity.loaded = true;
		finish();
	}

	@Override
	public void onFailed(int failedCode, HttpException arg0, String arg1) {
		finish();
		activity.showToast(arg1);
	}

	private void finish() {
		activity.hideLoading();
		activity.loading = false;
		if (activity.refreshing) {
			activity.refreshing = false;
			activity.refreshLayout.refreshComplete();
		}
		activity.updateFooterVisibility();
		activity.adapter.notifyDataSetChanged();
	}
}
