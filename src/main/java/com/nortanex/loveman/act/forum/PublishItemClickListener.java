package com.nortanex.loveman.act.forum;

import android.view.View;
import android.widget.AdapterView;

import com.baoyz.actionsheet.ActionSheet;

class PublishItemClickListener implements AdapterView.OnItemClickListener {
	final ForumPostPublishActivity activity;

	PublishItemClickListener(ForumPostPublishActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Only position 0, the placeholder add slot, opens the source picker. Taps on real photos
		// do nothing here.
		if (position == 0) {
			ActionSheet.a(this.activity, this.activity.getSupportFragmentManager())
					.a("取消").a("拍照", "相册").b()
					.a(new PublishSourceSheetListener(this));
		}

	}

}
