/*
 * Opens the post detail screen when a row of the best-posts list is tapped, sending the entry of
 * the fragment's postList at that position as JSON text under the "POST_ENTITY" extra.
 */
package com.nortanex.loveman.act.forum;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.nortanex.loveman.act.forum.entity.ForumPostItemEntity;
import com.nortanex.loveman.json.JsonUtils;

/**
 * 论坛帖子列表点击事件
 *
 */
class BestPostsItemClickListener implements AdapterView.OnItemClickListener {
    final ForumBestPostsFragment fragment;

    BestPostsItemClickListener(ForumBestPostsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> listView, View convertView, int position, long id) {
        // The check passes for every non-negative position with no header shift, so row 0 opens
        // postList index 0.
        if (position >= 0) {
            ForumPostItemEntity post = this.fragment.postList.get(position);
            Intent intent = new Intent(this.fragment.getActivity(), ForumPostDetailActivity.class);
            intent.putExtra("POST_ENTITY", JsonUtils.toJson(post));
            this.fragment.startActivity(intent);
        }
    }
}
