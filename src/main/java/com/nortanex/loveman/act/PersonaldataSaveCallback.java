/*
 * After the server confirms a personal-data save, copies the edited values held on
 * PersonaldataActivity into the cached UserSession user and stores it back. Only non-null edits
 * are applied; null ones leave the cached field as it was.
 */
package com.nortanex.loveman.act;

import com.nortanex.loveman.beans.UserInfoEntity;
import com.nortanex.loveman.json.NetworkListener;
import com.nortanex.loveman.util.ImageUtils;
import com.nortanex.loveman.util.UserSession;

import net.tsz.afinal.exception.HttpException;

class PersonaldataSaveCallback  implements NetworkListener
{
	final PersonaldataActivity activity;

	PersonaldataSaveCallback(PersonaldataActivity activity)
	{
		this.activity = activity;
	}
	
	
	public void handleSaveSuccess(String result) 
	{
		activity.hideLoading();
		activity.showToast("保存成功");
		
		UserInfoEntity userInfo = UserSession.getUserInfo();
		
		// The values are strings parsed with Integer.parseInt: for example, ageValue "25" sets age
		// 25, and non-numeric text throws NumberFormatException.
		if (activity.ageValue != null) {
			
			userInfo.setAge(Integer.parseInt(activity.ageValue));
		}

		if (activity.sexOrientationValue != null) {
			userInfo.setSexOrientation(Integer.parseInt(activity.sexOrientationValue));
		}
	
		if (activity.marriageValue != null) {
			userInfo.setMarryState(Integer.parseInt(activity.marriageValue));
		}
	
		if (activity.provinceCode != null) {
			userInfo.setLocationProvince(Integer.parseInt(activity.provinceCode));
		}
	
		if (activity.cityCode != null) {
			userInfo.setLocationCity(Integer.parseInt(activity.cityCode));
		}
	
		// A new avatar path also refreshes the on-screen head image, with userSex passed to the
		// image loader.
		if (activity.headImagePath != null) {
			userInfo.setHeadSmallUrl(activity.headImagePath);
			ImageUtils.displayImageByType(activity.headImagePath, activity.headImage, activity.userSex);
		}
	
		UserSession.setUserInfo(userInfo);
		
	}
	
	@Override
	public void onFailed(int ID, HttpException exception, String message) {
		activity.hideLoading();
		activity.showToast(message);
	}
	@Override
	public void onSuccess(Object result) {
		handleSaveSuccess((String) result);
	}
}
