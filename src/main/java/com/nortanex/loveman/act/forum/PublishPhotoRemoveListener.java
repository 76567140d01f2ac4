/*
 * Removes a photo from the publish screen's list, deletes its local file and refreshes the strip.
 * It is called by the photo adapter's remove control.
 */
package com.nortanex.loveman.act.forum;

import com.nortanex.loveman.act.common.PhotoItemEntity;

import java.io.File;

/**
 * 当点击发布贴的照片删除时，调用
 * 
 * 
 */
class PublishPhotoRemoveListener implements com.nortanex.loveman.act.forum.PhotoRemoveListener {
	final ForumPostPublishActivity activity;

	PublishPhotoRemoveListener(ForumPostPublishActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRemove(PhotoItemEntity pie) {
		this.activity.photoList.remove(pie);
		File file = new File(pie.getLocalUrl().replace("file:///", ""));
		if (file.exists()) {
			file.delete();
		}
		activity.photoAdapter.notifyDataSetChanged();
	}

}
