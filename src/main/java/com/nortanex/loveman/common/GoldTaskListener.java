/*
 * Second step of loading GiveGiftActivity, after UserGiftListener. It stores the user's gold count
 * in giftCount and builds the views only once that count is known.
 */
package com.nortanex.loveman.common;

import com.nortanex.loveman.act.gold.entity.GoldTaskResultEntity;
import com.nortanex.loveman.json.NetworkListener;

import net.tsz.afinal.exception.HttpException;

class GoldTaskListener implements NetworkListener<GoldTaskResultEntity> {
	final GiveGiftActivity activity;

	GoldTaskListener(GiveGiftActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(GoldTaskResultEntity result) {
		activity.hideLoading();
		// initViews runs after giftCount is set so the views can read the balance; on failure the
		// views are not built.
		activity.giftCount = result.getUserGoldCount();
		activity.initViews();
	}

	@Override
	public void onFailed(int failedCode, HttpException arg0, String msg) {
		activity.hideLoading();
		activity.showToast(msg);
	}
}
