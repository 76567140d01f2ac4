/*
 * Returns the chosen gift to whoever started GiveGiftActivity and then closes it. The result holds
 * the gift id and the whole gift as JSON, under the activity's key constants.
 */
package com.nortanex.loveman.common;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.nortanex.loveman.json.JsonUtils;

class SendClickListener implements View.OnClickListener {
	final GiveGiftActivity activity;

	SendClickListener(GiveGiftActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Nothing happens until GiftItemClickListener has stored a gift.
		if (activity.gift == null) {
			return;
		}
		Intent data = new Intent();
		data.putExtra(GiveGiftActivity.giftIdKey, activity.gift.getGiftId());
		data.putExtra(GiveGiftActivity.giftEntityKey, JsonUtils.toJson(activity.gift));
		activity.setResult(Activity.RESULT_OK, data);
		activity.finish();
	}
}
