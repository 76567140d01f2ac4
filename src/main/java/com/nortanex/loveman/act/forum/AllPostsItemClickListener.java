/*
 * Opens the post detail screen when a row of the all-posts list is tapped, sending the matching
 * entry of the fragment's posts list as JSON text under the "POST_ENTITY" extra.
 */
package com.nortanex.loveman.act.forum;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.nortanex.loveman.act.forum.entity.ForumPostItemEntity;
import com.nortanex.loveman.json.JsonUtils;

/**
 * 帖子列表点击事件
 *
 */
class AllPostsItemClickListener implements AdapterView.OnItemClickListener {
    final ForumAllPostsFragment fragment;

    AllPostsItemClickListener(ForumAllPostsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> listView, View convertView, int position, long id) {
        // 第0项为列表头部
        if (position > 0) {
            // Subtracting one skips the header row, so tapped row 1 opens posts index 0 and row 3
            // opens index 2.
            ForumPostItemEntity post = this.fragment.posts.get(position - 1);
            Intent intent = new Intent(this.fragment.getActivity(), ForumPostDetailActivity.class);
            intent.putExtra("POST_ENTITY", JsonUtils.toJson(post));
            this.fragment.startActivity(intent);
        }
    }
}
