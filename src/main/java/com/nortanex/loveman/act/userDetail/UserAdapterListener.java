/*
 * Routes profile-row taps into UserDetailActivity.onClick with giftsContainer, so both share one
 * handler; the tapped user object is not used.
 */
package com.nortanex.loveman.act.userDetail;

import com.nortanex.loveman.act.userDetail.adapter.UserAdapter;
import com.nortanex.loveman.beans.UserInfoEntity;

class UserAdapterListener implements UserAdapter.Listener {
	final UserDetailActivity activity;

	UserAdapterListener(UserDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onUserClick(UserInfoEntity user) {
		// 资料行与礼物区一样打开TA的礼物
		activity.onClick(activity.giftsContainer);
	}
}
