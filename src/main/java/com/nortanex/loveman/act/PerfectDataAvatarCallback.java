/*
 * Receives the uploaded avatar's URL for the profile-completion screen, stores it on the activity
 * and shows it in the avatar view, with the activity's gender passed to the image loader.
 */
package com.nortanex.loveman.act;

import com.nortanex.loveman.beans.UploadPicEntity;
import com.nortanex.loveman.json.NetworkListener;
import com.nortanex.loveman.util.ImageUtils;

import net.tsz.afinal.exception.HttpException;

class PerfectDataAvatarCallback implements NetworkListener
{
	final PerfectDataActivity activity;
	PerfectDataAvatarCallback(PerfectDataActivity activity)
	{
		this.activity = activity;
	}
	public void handleAvatarUpload(UploadPicEntity result) {
		activity.hideLoading();
		activity.avatarUrl = result.getHeadSmallUrl();
		ImageUtils.displayImageByType(activity.avatarUrl, activity.avatarView,
				activity.gender);
	}
	@Override
	public void onFailed(int ID, HttpException exception, String message) {
		// On failure, avatarUrl and the displayed image stay unchanged.
		activity.hideLoading();
		activity.showToast(message);
	}
	@Override
	public void onSuccess(Object result) {
		handleAvatarUpload((UploadPicEntity) result);
	}
}
