/*
 * Opens the detail screen for a tapped post in MyMarkPostFragment, passing the post as a JSON
 * string under the POST_ENTITY extra.
 */
package com.nortanex.loveman.act.me;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.nortanex.loveman.act.forum.ForumPostDetailActivity;
import com.nortanex.loveman.act.forum.entity.ForumPostItemEntity;
import com.nortanex.loveman.json.JsonUtils;

class MarkPostItemClickListener implements AdapterView.OnItemClickListener {

  final MyMarkPostFragment fragment;

  MarkPostItemClickListener(MyMarkPostFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position,
      long id) {
    // The position is used directly as an index into posts, which works because no header rows are
    // added to this list.
    ForumPostItemEntity entity = fragment.posts.get(position);
    Intent intent = new Intent(fragment.getActivity(),
        ForumPostDetailActivity.class);
    intent.putExtra("POST_ENTITY", JsonUtils.toJson(entity));
    fragment.startActivity(intent);
  }

}
