/*
 * Supplies the two pages of the post list screen: all posts at position 0 and the best posts at
 * position 1. Each fragment receives the current section as JSON under the "SECTION_ENTITY"
 * argument key.
 */
package com.nortanex.loveman.act.forum;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;

import com.nortanex.loveman.json.JsonUtils;

class PostListPagerAdapter extends FragmentPagerAdapter {
	final ForumPostListActivity activity;

	public PostListPagerAdapter(ForumPostListActivity activity,
			android.support.v4.app.FragmentManager m) {
		super(m);
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// A fixed count of 2 means the pager only asks for positions 0 and 1.
		return 2;
	}

	@Override
	public Fragment getItem(int position) {
		Fragment frag = null;
		Bundle b = new Bundle();
		switch (position) {
		case 0:
			frag = new ForumAllPostsFragment();
			// The section is serialized when each fragment is created, so later changes to the
			// activity's section do not reach fragments that already exist.
			b.putString("SECTION_ENTITY",
					JsonUtils.toJson(this.activity.sectionEntity));
			break;
		case 1:
			frag = new ForumBestPostsFragment();
			b.putString("SECTION_ENTITY",
					JsonUtils.toJson(this.activity.sectionEntity));
			break;
		}
		frag.setArguments(b);
		return frag;
	}
}
