/*
 * Opens the post detail screen once a forum post has been fetched for MyGoldActivity, hiding the
 * loading indicator in both outcomes.
 */
package com.nortanex.loveman.act.gold;

import android.content.Intent;

import com.nortanex.loveman.act.forum.ForumPostDetailActivity;
import com.nortanex.loveman.act.forum.entity.ForumPostItemEntity;
import com.nortanex.loveman.json.JsonUtils;
import com.nortanex.loveman.json.NetworkListener;

import net.tsz.afinal.exception.HttpException;

class ForumPostDataListener implements NetworkListener<ForumPostItemEntity> {
	final MyGoldActivity activity;

	ForumPostDataListener(MyGoldActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(ForumPostItemEntity post) {
		activity.hideLoading();
		Intent intent = new Intent(activity, ForumPostDetailActivity.class);
		// The post travels as a JSON string, so the detail screen must read the same key and
		// decode it back.
		intent.putExtra("POST_ENTITY", JsonUtils.toJson(post));
		activity.startActivity(intent);
	}

	@Override
	public void onFailed(int failedCode, HttpException arg0, String msg) {
		activity.hideLoading();
		activity.showToast(msg);
	}
}
