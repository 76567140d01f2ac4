package com.nortanex.loveman.act.me;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.bg;
import android.support.v4.app.bu;

class MyForumPostsPagerAdapter extends bu {

	final MyForumPostsActivity activity;

	public MyForumPostsPagerAdapter(MyForumPostsActivity activity, bg fm) {
		super(fm);
		this.activity = activity;
	}

	@Override
	public Fragment a(final int position) {
		Fragment fragment = null;
		Bundle args = new Bundle();
		switch (position) {
		case 0:
			fragment = new MyForumnPostsFragment();
			break;
		case 1:
			fragment = new MyMarkPostFragment();
			break;
		}
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public int b() {
		return 2;
	}
}
