/*
 * Opens a new UserDetailActivity for the sender of the tapped gift, passing the sender id under
 * EXTRA_USER_ID.
 */
package com.nortanex.loveman.act.userDetail.fragment;

import android.content.Intent;

import com.nortanex.loveman.act.userDetail.UserDetailActivity;
import com.nortanex.loveman.act.userDetail.adapter.GiftLeftAdapter;
import com.nortanex.loveman.act.userDetail.entity.GiftEntity;

class GiftLeftItemListener implements GiftLeftAdapter.ItemListener {
	final GiftLeftFragment fragment;

	GiftLeftItemListener(GiftLeftFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSenderClick(GiftEntity gift) {
		// The fragment's activity is the context, so this runs correctly only while the fragment
		// is attached.
		Intent intent = new Intent(fragment.getActivity(), UserDetailActivity.class);
		intent.putExtra(UserDetailActivity.EXTRA_USER_ID, gift.getSendId());
		fragment.startActivity(intent);
	}
}
