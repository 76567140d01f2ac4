/*
 * Handles the reply to a gift-send request by ending the loading state and showing a toast. On
 * success it also puts the chosen gift at the front of the activity's gift list and redraws it.
 */
package com.nortanex.loveman.act.userDetail;

import com.nortanex.loveman.json.NetworkListener;

import net.tsz.afinal.exception.HttpException;

class GiftSendListener implements NetworkListener<Object> {
	final UserDetailActivity activity;

	GiftSendListener(UserDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object result) {
		activity.hideLoading();
		activity.showToast("赠送成功");
		// If selectedGift is null, only the toast shows; otherwise inserting at index 0 makes the
		// sent gift appear first.
		if (activity.selectedGift != null) {
			activity.gifts.add(0, activity.selectedGift);
			activity.showGifts();
		}
	}

	@Override
	public void onFailed(int failedCode, HttpException arg0, String msg) {
		activity.hideLoading();
		activity.showToast(msg);
	}
}
