/*
 * Binds one banner to a click handler so each click on that view passes the same banner to
 * MyGoldActivity.handleBannerClick.
 */
package com.nortanex.loveman.act.gold;

import android.view.View;

import com.nortanex.loveman.act.home.entity.BannerItemEntity;

class BannerClickListener implements View.OnClickListener {
	final MyGoldActivity activity;
	private final BannerItemEntity banner;

	BannerClickListener(MyGoldActivity activity, BannerItemEntity banner) {
		this.activity = activity;
		this.banner = banner;
	}

	@Override
	public void onClick(View v) {
		activity.handleBannerClick(banner);
	}
}
