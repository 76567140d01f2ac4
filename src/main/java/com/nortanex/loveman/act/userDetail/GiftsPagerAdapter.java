/*
 * Supplies the two pages of the gifts screen. Position 0 builds a received-gifts fragment and any
 * other position builds a sent-gifts fragment. Each fragment gets the viewed user's id in its
 * arguments.
 */
package com.nortanex.loveman.act.userDetail;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.nortanex.loveman.act.userDetail.fragment.GiftLeftFragment;
import com.nortanex.loveman.act.userDetail.fragment.GiftRightFragment;

/**
 * 收到的礼物 / 送出的礼物
 */
public class GiftsPagerAdapter extends FragmentPagerAdapter {
	private final GiftsActivity activity;

	public GiftsPagerAdapter(GiftsActivity activity, FragmentManager fm) {
		super(fm);
		this.activity = activity;
	}

	@Override
	public Fragment getItem(int position) {
		// Because getCount returns 2, only positions 0 and 1 reach this method.
		Fragment fragment = position == 0 ? new GiftLeftFragment() : new GiftRightFragment();
		Bundle args = new Bundle();
		// userInfo is read when the pager creates the page, so it must already be set on the
		// activity by then.
		args.putString(GiftsActivity.EXTRA_USER_ID, activity.userInfo.getUserInfoId());
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public int getCount() {
		return 2;
	}
}
