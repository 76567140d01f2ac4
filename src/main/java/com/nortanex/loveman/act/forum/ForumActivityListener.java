/*
 * Network callback for MainForumFragment that opens a forum section. On success the returned
 * section is serialized to JSON and passed to ForumPostListActivity as "SECTION_ENTITY". On
 * failure it hides loading and toasts the server's error message.
 */
package com.nortanex.loveman.act.forum;

import android.content.Intent;

import com.nortanex.loveman.act.forum.entity.ForumSectionItemEntity;
import com.nortanex.loveman.json.JsonUtils;
import com.nortanex.loveman.json.NetworkListener;

import net.tsz.afinal.exception.HttpException;

class ForumActivityListener implements NetworkListener {
	final MainForumFragment forumFragment;
	
	ForumActivityListener(MainForumFragment forumFragment) {
		this.forumFragment = forumFragment;
	}
	
	public void openSection(ForumSectionItemEntity section) {
		forumFragment.hideLoading();
		Intent intent = new Intent(forumFragment.getActivity(), ForumPostListActivity.class);
		intent.putExtra("SECTION_ENTITY", JsonUtils.toJson(section));
		forumFragment.startActivity(intent);
	}

	@Override
	public void onFailed(int status, HttpException httpException, String errorMsg) {
		forumFragment.hideLoading();
		forumFragment.showToast(errorMsg);
	}

	@Override
	public void onSuccess(Object data) {
		// The payload is cast directly, so the request behind this listener has to yield a
		// ForumSectionItemEntity.
		openSection((ForumSectionItemEntity)data);
	}

}
