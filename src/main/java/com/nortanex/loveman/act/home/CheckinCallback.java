/*
 * Receives the reply to a check-in request for MainMallFragment. On success it hides the loading
 * indicator and opens CheckinSuccessActivity with the gold amount from the reply; on failure it
 * hides loading and toasts the message it was given.
 */
package com.nortanex.loveman.act.home;

import android.content.Intent;

import com.nortanex.loveman.act.home.entity.CheckInResultEntity;
import com.nortanex.loveman.json.NetworkListener;

import net.tsz.afinal.exception.HttpException;

class CheckinCallback implements NetworkListener {
	final MainMallFragment fragment;

	CheckinCallback(MainMallFragment fragment) {
		this.fragment = fragment;
	}

	public void onCheckinSuccess(CheckInResultEntity result) {
		fragment.hideLoading();
		Intent intent = new Intent(fragment.getActivity(),
				CheckinSuccessActivity.class);
		// The gold amount travels under CheckinSuccessActivity.KEY_GOLD_COUNT, the key that
		// activity reads back in onCreate.
		intent.putExtra(CheckinSuccessActivity.KEY_GOLD_COUNT,
				result.getBusiGoldMoney());
		fragment.startActivity(intent);
	}

	@Override
	public void onFailed(int errorCode, HttpException exception,
			String message) {
		fragment.hideLoading();
		fragment.showToast(message);
	}

	@Override
	public void onSuccess(Object dataHolder) {
		// The cast matches CheckinRequest, whose declared result type is CheckInResultEntity; a
		// different payload would throw ClassCastException here.
		CheckInResultEntity checkinResult = (CheckInResultEntity) dataHolder;
		onCheckinSuccess(checkinResult);
	}
}
