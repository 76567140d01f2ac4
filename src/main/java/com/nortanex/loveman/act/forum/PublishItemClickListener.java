/*
 * Opens the choice between camera and album when the photo strip's add cell is tapped. Position 0
 * is the placeholder entry of photoList, and taps on real photos do nothing here.
 */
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
		if (position == 0) {
			// The buttons are listed in the same order that PublishSourceSheetListener reads them,
			// with camera at index 0 and album at index 1.
			ActionSheet.createBuilder(this.activity, this.activity.getSupportFragmentManager())
					.setCancelButtonTitle("取消").setOtherButtonTitles("拍照", "相册").show()
					.setActionSheetListener(new PublishSourceSheetListener(this));
		}

	}

}
