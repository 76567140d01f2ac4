package com.nortanex.loveman.common;

import android.view.View;

/** 返回：关闭礼物页，不带结果。 */
class BackClickListener implements View.OnClickListener {
	final GiveGiftActivity activity;

	BackClickListener(GiveGiftActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
