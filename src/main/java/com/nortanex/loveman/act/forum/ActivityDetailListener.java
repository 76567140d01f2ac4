/*
 * Network callback for MainForumFragment that opens one post's detail screen. On success the
 * returned post is serialized to JSON and passed to ForumPostDetailActivity under the
 * "POST_ENTITY" extra. On failure the loading indicator is hidden and the server's error message
 * is shown as a toast.
 */
package com.nortanex.loveman.act.forum;

import android.content.Intent;

import com.nortanex.loveman.act.forum.entity.ForumPostItemEntity;
import com.nortanex.loveman.json.JsonUtils;
import com.nortanex.loveman.json.NetworkListener;

import net.tsz.afinal.exception.HttpException;

class ActivityDetailListener implements NetworkListener {
	final MainForumFragment forumFragment;
	
	ActivityDetailListener(MainForumFragment forumFragment) {
		this.forumFragment = forumFragment;
	}
	
	public void openDetail(ForumPostItemEntity post) {
		forumFragment.hideLoading();
		Intent intent = new Intent(forumFragment.getActivity(), ForumPostDetailActivity.class);
		intent.putExtra("POST_ENTITY", JsonUtils.toJson(post));
		forumFragment.startActivity(intent);
	}

	@Override
	public void onFailed(int status, HttpException httpException, String errorMsg) {
		forumFragment.hideLoading();
		forumFragment.showToast(errorMsg);
	}

	@Override
	public void onSuccess(Object data) {
		// The payload is cast directly, so the request feeding this listener has to yield a
		// ForumPostItemEntity.
		openDetail((ForumPostItemEntity)data);
	}

}
