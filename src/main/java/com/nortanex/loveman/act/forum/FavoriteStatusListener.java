/*
 * Applies the favorite status of a post, fetched from the server, to the post detail screen. The
 * status decides both the right title icon and the activity's liked flag. A failed request changes
 * nothing.
 */
package com.nortanex.loveman.act.forum;

import com.nortanex.loveman.R;
import com.nortanex.loveman.json.NetworkListener;

import net.tsz.afinal.exception.HttpException;

/**
 * 收藏状态 网络监听
 * 
 * 
 */
class FavoriteStatusListener implements NetworkListener {
	final ForumPostDetailActivity activity;

	FavoriteStatusListener(ForumPostDetailActivity activity) {
		this.activity = activity;
	}

	@SuppressWarnings("deprecation")
	public void handleFavoriteStatus(Integer status) {
		if (1 == status) {
			activity.setRightIcon(R.drawable.icon_forum_post_prisedto);
			activity.liked = true;
		} else {
			activity.setRightIcon(R.drawable.icon_forum_post_prised);
			activity.liked = false;
		}
	}

	@Override
	public void onSuccess(Object data) {
		// 更新收藏状态
		handleFavoriteStatus((Integer) data);
	}

	@Override
	public void onFailed(int resultCode, HttpException exception,
			String strinfo) {

	}
}
