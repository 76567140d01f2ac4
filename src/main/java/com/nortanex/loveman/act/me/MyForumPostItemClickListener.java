/*
 * Opens a forum post's detail screen when a row of the fragment's list is tapped, passing the
 * tapped post to ForumPostDetailActivity as a JSON string under the "POST_ENTITY" extra.
 */
package com.nortanex.loveman.act.me;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.nortanex.loveman.act.forum.ForumPostDetailActivity;
import com.nortanex.loveman.act.forum.entity.ForumPostItemEntity;
import com.nortanex.loveman.json.JsonUtils;

class MyForumPostItemClickListener implements AdapterView.OnItemClickListener {

	final MyForumnPostsFragment fragment;

	MyForumPostItemClickListener(MyForumnPostsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The adapter position indexes straight into fragment.posts, so list rows must map
		// one-to-one onto that list.
		ForumPostItemEntity postentity = fragment.posts.get(position);
		Intent intent = new Intent(fragment.getActivity(), ForumPostDetailActivity.class);
		intent.putExtra("POST_ENTITY", JsonUtils.toJson(postentity));
		fragment.startActivity(intent);
	}
}
