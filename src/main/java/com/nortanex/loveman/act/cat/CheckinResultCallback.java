/*
 * Handles the check-in request's result. On success it hides loading and opens
 * CheckinSuccessActivity with getBusiGoldMoney under GOLD_COUNT. On failure it hides loading and
 * shows the server message as a toast.
 */
package com.nortanex.loveman.act.cat;

import android.content.Intent;

import com.nortanex.loveman.act.home.CheckinSuccessActivity;
import com.nortanex.loveman.act.home.entity.CheckInResultEntity;
import com.nortanex.loveman.json.NetworkListener;

import net.tsz.afinal.exception.HttpException;

class CheckinResultCallback implements NetworkListener {
	
	final MainCatFragment fragment;
	
	CheckinResultCallback(MainCatFragment fragment) {
		this.fragment = fragment;
	}
	
	public void openCheckinSuccess(CheckInResultEntity result) {
		fragment.hideLoading();
		Intent intent = new Intent(fragment.getActivity(), CheckinSuccessActivity.class);
		intent.putExtra("GOLD_COUNT", result.getBusiGoldMoney());
		fragment.startActivity(intent);
	}
	
	@Override
	public void onFailed(int strResId, HttpException e, String strMsg) {
		fragment.hideLoading();
		fragment.showToast(strMsg);
	}

	@Override
	public void onSuccess(Object obj) {
		
		openCheckinSuccess((CheckInResultEntity)obj);
	}
	
}
