package com.nortanex.loveman.common;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.nortanex.loveman.json.JsonUtils;

/** 赠送：把选中的礼物（GIFT_ID、GIFT_ENTITY）作为结果返回。 */
class SendClickListener implements View.OnClickListener {
	final GiveGiftActivity activity;

	SendClickListener(GiveGiftActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.gift != null) {
			Intent data = new Intent();
			data.putExtra(GiveGiftActivity.giftIdKey, activity.gift.getGiftId());
			data.putExtra(GiveGiftActivity.giftEntityKey, JsonUtils.toJson(activity.gift));
			activity.setResult(Activity.RESULT_OK, data);
			activity.finish();
		}
	}
}
