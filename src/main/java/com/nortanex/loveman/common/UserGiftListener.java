package com.nortanex.loveman.common;

import com.nortanex.loveman.act.userDetail.entity.GetUserRecGifstEntity;
import com.nortanex.loveman.act.userDetail.entity.GiftEntity;
import com.nortanex.loveman.json.NetworkListener;

import java.util.ArrayList;

import net.tsz.afinal.exception.HttpException;

/** 用户的礼物到达后再取金币任务信息。 */
class UserGiftListener implements NetworkListener<GetUserRecGifstEntity> {
	final GiveGiftActivity activity;

	UserGiftListener(GiveGiftActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(GetUserRecGifstEntity result) {
		activity.hideLoading();
		activity.giftList = result == null || result.getDataList() == null
				? new ArrayList<GiftEntity>() : result.getDataList();
		activity.giftCount = activity.giftList.size();
		activity.loadGoldTask();
	}

	@Override
	public void onFailed(int failedCode, HttpException e, String msg) {
		activity.hideLoading();
		activity.showToast(msg);
	}
}
