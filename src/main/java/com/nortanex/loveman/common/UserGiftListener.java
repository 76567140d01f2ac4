/*
 * First step of loading GiveGiftActivity: it stores the fetched gift list, then starts the gold
 * request so that GoldTaskListener can build the views.
 */
package com.nortanex.loveman.common;

import com.nortanex.loveman.act.userDetail.entity.GetUserRecGifstEntity;
import com.nortanex.loveman.json.NetworkListener;

import net.tsz.afinal.exception.HttpException;

class UserGiftListener implements NetworkListener<GetUserRecGifstEntity> {
	final GiveGiftActivity activity;

	UserGiftListener(GiveGiftActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(GetUserRecGifstEntity result) {
		activity.hideLoading();
		// The result's own list object is stored, and GiftItemClickListener indexes it by tapped
		// position.
		activity.giftList = result.getDataList();
		// 礼物有了，再取金币余额
		activity.loadGoldTask();
	}

	@Override
	public void onFailed(int failedCode, HttpException arg0, String msg) {
		activity.hideLoading();
		activity.showToast(msg);
	}
}
