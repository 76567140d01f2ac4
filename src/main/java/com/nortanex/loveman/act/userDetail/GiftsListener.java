/*
 * Replaces the activity's gift list with a freshly fetched batch and redraws it; on failure only
 * the message is shown.
 */
package com.nortanex.loveman.act.userDetail;

import com.nortanex.loveman.act.userDetail.entity.GetUserRecGifstEntity;
import com.nortanex.loveman.json.NetworkListener;

import net.tsz.afinal.exception.HttpException;

class GiftsListener implements NetworkListener<GetUserRecGifstEntity> {
	final UserDetailActivity activity;

	GiftsListener(UserDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(GetUserRecGifstEntity result) {
		// The list is cleared before the null checks, so a null result or null data list leaves it
		// empty rather than stale, and showGifts still runs in every success case.
		activity.gifts.clear();
		if (result != null && result.getDataList() != null) {
			activity.gifts.addAll(result.getDataList());
		}
		activity.showGifts();
	}

	@Override
	public void onFailed(int failedCode, HttpException arg0, String msg) {
		activity.showToast(msg);
	}
}
