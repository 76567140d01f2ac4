/*
 * Turns the button pressed on the photo source sheet into an action on the publish screen. Index 0
 * opens the camera and index 1 opens the album, matching the button order set in
 * PublishItemClickListener. Dismissing or cancelling the sheet does nothing.
 */
package com.nortanex.loveman.act.forum;

import com.baoyz.actionsheet.ActionSheet;

class PublishSourceSheetListener implements ActionSheet.ActionSheetListener {
	final PublishItemClickListener parent;

	PublishSourceSheetListener(PublishItemClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

	}

	@Override
	public void onOtherButtonClick(ActionSheet actionSheet, final int index) {
		// Any other index matches no case and is ignored.
		switch (index) {
		case 0:
			// 打开摄像头
			this.parent.activity.openCamera(this.parent.activity);
			break;
		case 1:
			// 打开相册
			this.parent.activity.openAlbum(this.parent.activity);
			break;
		}
	}
}
