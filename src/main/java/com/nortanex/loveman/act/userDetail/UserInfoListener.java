/*
 * Shows the fetched profile on the detail screen and makes it the only entry of the activity's
 * users list.
 */
package com.nortanex.loveman.act.userDetail;

import com.nortanex.loveman.beans.UserInfoEntity;
import com.nortanex.loveman.json.NetworkListener;

import net.tsz.afinal.exception.HttpException;

class UserInfoListener implements NetworkListener<UserInfoEntity> {
	final UserDetailActivity activity;

	UserInfoListener(UserDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(UserInfoEntity entity) {
		activity.hideLoading();
		activity.showUserInfo(entity);
		// Clearing and then adding keeps users at exactly one entry across repeated loads, and
		// notifyDataSetChanged makes the adapter redraw.
		activity.users.clear();
		activity.users.add(entity);
		activity.userAdapter.notifyDataSetChanged();
	}

	@Override
	public void onFailed(int failedCode, HttpException arg0, String msg) {
		activity.hideLoading();
		activity.showToast(msg);
	}
}
