/*
 * Supplies the two pages of the message pager. A new fragment is built per getItem call;
 * FragmentPagerAdapter calls it only when that position has no fragment yet.
 */
package com.nortanex.loveman.act.chat;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * 消息页的两个标签页: 0为会话列表, 1为联系人列表
 */
class IMMsgPagerAdapter extends FragmentPagerAdapter {
	final IMMsgFragment fragment;

	IMMsgPagerAdapter(IMMsgFragment fragment, FragmentManager fm) {
		super(fm);
		this.fragment = fragment;
	}

	@Override
	public Fragment getItem(int position) {
		// With the count fixed at 2, only positions 0 and 1 are requested.
		return position == 0 ? new ChatLeftFragment() : new ChatRightFragment();
	}

	@Override
	public int getCount() {
		return 2;
	}
}
