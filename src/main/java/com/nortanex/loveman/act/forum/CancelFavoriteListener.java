/*
 * Handles the server reply to a request that cancels the favorite on a post detail screen. On
 * success it hides the loading view, confirms with a toast, clears the activity's liked flag and
 * swaps the right title icon back. On failure it only hides loading and shows the server's
 * message, so the liked state and icon stay as they were.
 */
package com.nortanex.loveman.act.forum;

import com.nortanex.loveman.R;
import com.nortanex.loveman.json.NetworkListener;

import net.tsz.afinal.exception.HttpException;

/**
 * 取消收藏 网络监听
 * 
 * 
 */
class CancelFavoriteListener implements NetworkListener {
	final ForumPostDetailActivity activity;

	CancelFavoriteListener(ForumPostDetailActivity activity) {
		this.activity = activity;
	}

	@SuppressWarnings("deprecation")
	public void handleCancelFavorite(String data) {
		activity.hideLoading();
		activity.showToast("取消收藏成功");
		activity.liked = false;
		activity.setRightIcon(R.drawable.icon_forum_post_prised);
	}

	@Override
	public void onSuccess(Object data) {
		// 更新收藏状态
		handleCancelFavorite((String) data);
	}

	@Override
	public void onFailed(int resultCode, HttpException exception, String strinfo) {
		activity.hideLoading();
		activity.showToast(strinfo);
	}
}
