package com.nortanex.loveman.common;

import com.nortanex.loveman.act.gold.entity.GoldTaskResultEntity;
import com.nortanex.loveman.json.NetworkListener;

import net.tsz.afinal.exception.HttpException;

/** 金币信息到达后显示礼物页。 */
class GoldTaskListener implements NetworkListener<GoldTaskResultEntity> {
	final GiveGiftActivity activity;

	GoldTaskListener(GiveGiftActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(GoldTaskResultEntity result) {
		activity.hideLoading();
		activity.initViews();
		if (result != null) {
			activity.infoText.setText("金币：" + result.getUserGoldCount());
		}
	}

	@Override
	public void onFailed(int failedCode, HttpException e, String msg) {
		activity.hideLoading();
		activity.initViews();
		activity.showToast(msg);
	}
}
