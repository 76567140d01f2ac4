/*
 * Supplies the two pages of a view pager: page 0 is a MyForumnPostsFragment and page 1 a
 * MyMarkPostFragment, each given an empty argument Bundle.
 */
package com.nortanex.loveman.act.me;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class MyForumPostsPagerAdapter extends FragmentPagerAdapter {

	final MyForumPostsActivity activity;

	public MyForumPostsPagerAdapter(MyForumPostsActivity activity, FragmentManager fm) {
		super(fm);
		this.activity = activity;
	}

	@Override
	public Fragment getItem(final int position) {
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
		// A position other than 0 or 1 would leave fragment null here; getCount keeps the pager to
		// those two.
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public int getCount() {
		return 2;
	}
}
