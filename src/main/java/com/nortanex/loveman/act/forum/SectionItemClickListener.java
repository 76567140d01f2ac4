package com.nortanex.loveman.act.forum;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.nortanex.loveman.act.forum.entity.ForumSectionItemEntity;
import com.nortanex.loveman.json.JsonUtils;

/**
 * Opens the post list for a tapped section row.
 */
class SectionItemClickListener implements AdapterView.OnItemClickListener {
	final MainForumFragment forumFragment;
	
	SectionItemClickListener(MainForumFragment forumFragment) {
		this.forumFragment = forumFragment;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int index, long id) {
		// Looks up by id rather than position. SectionAdapter's id is the list index, which stays
		// correct even if the row position is shifted. The list header (banner) row has id -1.
		if (id < 0) {
			return;
		}
		ForumSectionItemEntity section = forumFragment.sectionList.get((int)id);
		Intent intent = new Intent(forumFragment.getActivity(), ForumPostListActivity.class);
		intent.putExtra("SECTION_ENTITY", JsonUtils.toJson(section));
		forumFragment.startActivity(intent);
	}

}
