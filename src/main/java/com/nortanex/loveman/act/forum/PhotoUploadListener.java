/*
 * Handles the reply for one photo upload in the publish chain of ForumPostPublishActivity. On
 * success it records the server URL on the photo at the current uploadIndex, then advances the
 * index and asks the activity to go on to the next photo or submit. On failure the chain stops:
 * loading is hidden, the message is shown and the index is left in place.
 */
package com.nortanex.loveman.act.forum;

import com.nortanex.loveman.beans.UploadPicEntity;
import com.nortanex.loveman.json.NetworkListener;

import net.tsz.afinal.exception.HttpException;

/**
 * 上传单个图片网络监听
 * 
 * 
 */
class PhotoUploadListener implements NetworkListener {
	final ForumPostPublishActivity activity;

	PhotoUploadListener(ForumPostPublishActivity activity) {
		this.activity = activity;
	}

	public void handleUploadSuccess(UploadPicEntity entity) {
		// The index still points at the photo being uploaded, because the activity increments it
		// only after this URL is set. Once set, uploadNextPhoto skips this photo on a retry.
		this.activity.photoList.get(this.activity.uploadIndex).setUrl(
				entity.getHeadSmallUrl());
		this.activity.uploadIndex++;
		this.activity.uploadNextPhoto();
	}

	@Override
	public void onSuccess(Object data) {
		// 上传图片成功
		handleUploadSuccess((UploadPicEntity) data);
	}

	@Override
	public void onFailed(int resultCode, HttpException exception,
			String strinfo) {
		activity.hideLoading();
		activity.showToast(strinfo);
	}
}
