/*
 * Applies the relation lookup to the user detail screen. Any successful reply enables chat, and a
 * reply whose isFriend is 1 also sets chatMode to 1.
 */
package com.nortanex.loveman.act.userDetail;

import com.nortanex.loveman.act.userDetail.entity.ResultEntity;
import com.nortanex.loveman.json.NetworkListener;

import net.tsz.afinal.exception.HttpException;

class RelationListener implements NetworkListener<ResultEntity> {
	final UserDetailActivity activity;

	RelationListener(UserDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(ResultEntity result) {
		activity.hideLoading();
		// chatEnabled is set even for a null result; only the friend check needs the result's
		// contents.
		activity.chatEnabled = true;
		// 好友之间无需再检查即可聊天
		if (result != null && result.getIsFriend() == 1) {
			activity.chatMode = 1;
		}
	}

	@Override
	public void onFailed(int failedCode, HttpException arg0, String msg) {
		activity.hideLoading();
		activity.showToast(msg);
	}
}
