/*
 * Handles a finished avatar upload on the personal-data screen by storing the returned small head
 * URL and then saving the profile straight away through updatePersonalData.
 */
package com.nortanex.loveman.act;

import com.nortanex.loveman.beans.UploadPicEntity;
import com.nortanex.loveman.json.NetworkListener;

import net.tsz.afinal.exception.HttpException;

class PersonaldataAvatarCallback implements NetworkListener
{
	final PersonaldataActivity activity;

	PersonaldataAvatarCallback(PersonaldataActivity activity)
	{
		this.activity = activity;
	}
	
	public void handleAvatarUpload(UploadPicEntity result)
	{
		activity.hideLoading();
		// PersonaldataSaveCallback later reads headImagePath to update the cached user and the
		// displayed head image.
		activity.headImagePath = result.getHeadSmallUrl();
		activity.updatePersonalData();
	}
	
	@Override
	public void onFailed(int ID, HttpException exception, String message) {
		activity.hideLoading();
		activity.showToast(message);
	}
	@Override
	public void onSuccess(Object result) {
		handleAvatarUpload((UploadPicEntity) result);
	}
}
