/*
 * Opens the post detail screen for a tapped forum post on the user detail page, passing the post
 * as JSON text under POST_ENTITY, so the receiving screen must parse it.
 */
package com.nortanex.loveman.act.userDetail;

import android.content.Intent;

import com.nortanex.loveman.act.forum.ForumPostDetailActivity;
import com.nortanex.loveman.act.forum.entity.ForumPostItemEntity;
import com.nortanex.loveman.act.userDetail.adapter.ForumAdapter;
import com.nortanex.loveman.json.JsonUtils;

class ForumAdapterListener implements ForumAdapter.Listener {
	final UserDetailActivity activity;

	ForumAdapterListener(UserDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPostClick(ForumPostItemEntity post) {
		Intent intent = new Intent(activity, ForumPostDetailActivity.class);
		intent.putExtra("POST_ENTITY", JsonUtils.toJson(post));
		activity.startActivity(intent);
	}
}
