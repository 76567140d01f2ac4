/*
 * Stores the fetched user in UserSession on success, then requests the user config. A failure
 * skips the storing step but still requests the config, so either outcome leads to
 * requestUserConfig.
 */
package com.nortanex.loveman.act;

import com.nortanex.loveman.beans.UserInfoEntity;
import com.nortanex.loveman.json.NetworkListener;
import com.nortanex.loveman.util.UserSession;

import net.tsz.afinal.exception.HttpException;

class WelcomeUserInfoCallback  implements NetworkListener
{
	final WelcomeActivity activity;

	WelcomeUserInfoCallback(WelcomeActivity activity)
	{
		this.activity = activity;
	}
	public void handleUserInfo(UserInfoEntity result) {
		UserSession.setUserInfo(result);
		activity.requestUserConfig();
	}
	@Override
	public void onFailed(int ID, HttpException exception, String message) {
		activity.requestUserConfig();
	}
	
	@Override
	public void onSuccess(Object result) {
		handleUserInfo((UserInfoEntity) result);
	}
}
