/*
 * Opens the post detail screen when a pinned post on the all-posts screen is tapped, passing that
 * entry of the fragment's topPosts list as JSON under the same "POST_ENTITY" extra the other post
 * lists use.
 */
package com.nortanex.loveman.act.forum;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.nortanex.loveman.act.forum.entity.ForumPostItemEntity;
import com.nortanex.loveman.json.JsonUtils;

/**
 * 置顶帖子列表点击事件
 *
 */
class TopPostsItemClickListener implements AdapterView.OnItemClickListener {
    final ForumAllPostsFragment fragment;

    TopPostsItemClickListener(ForumAllPostsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> listView, View convertView, int position, long id) {
        // This list has no header, so the position indexes topPosts directly.
        ForumPostItemEntity post = this.fragment.topPosts.get(position);
        Intent intent = new Intent(this.fragment.getActivity(), ForumPostDetailActivity.class);
        // Sending JSON text keeps the extra a plain String, so the entity needs no Parcelable or
        // Serializable support to travel in the intent.
        intent.putExtra("POST_ENTITY", JsonUtils.toJson(post));
        this.fragment.startActivity(intent);
    }
}
