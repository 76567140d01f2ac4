/*
 * Handles the gold claim reply on MyGoldActivity: success shows the amount earned, writes the new
 * total into the gold counter and updates the claim button; failure shows the server message.
 */
package com.nortanex.loveman.act.gold;

import com.nortanex.loveman.act.home.entity.CheckInResultEntity;
import com.nortanex.loveman.json.NetworkListener;

import net.tsz.afinal.exception.HttpException;

class CheckInDataListener implements NetworkListener<CheckInResultEntity> {
	final MyGoldActivity activity;

	CheckInDataListener(MyGoldActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(CheckInResultEntity result) {
		activity.hideLoading();
		activity.showToast("领取成功，获得" + result.getBusiGoldMoney() + "金币");
		activity.goldCountView.setText(String.valueOf(result.getTotalGoldMoney()));
		// The current time stands for the moment of this claim.
		activity.updateClaimButton(System.currentTimeMillis());
	}

	@Override
	public void onFailed(int failedCode, HttpException arg0, String msg) {
		activity.hideLoading();
		activity.showToast(msg);
	}
}
