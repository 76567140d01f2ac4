/*
 * Finishes profile completion: the returned user info and the entered phone go into UserSession, a
 * cart upload starts, and the activity closes with RESULT_OK.
 */
package com.nortanex.loveman.act;

import android.app.Activity;

import com.nortanex.loveman.beans.UserInfoEntity;
import com.nortanex.loveman.cart.CartSyncManager;
import com.nortanex.loveman.json.NetworkListener;
import com.nortanex.loveman.util.UserSession;

import net.tsz.afinal.exception.HttpException;

class PerfectDataUserCallback implements NetworkListener
{
	final PerfectDataActivity activity;

	PerfectDataUserCallback(PerfectDataActivity activity)
	{
		this.activity = activity;
	}
	public void handleUserInfo(UserInfoEntity result) {
		activity.hideLoading();
		UserSession.setUserInfo(result);
		UserSession.setMobile(activity.phone);
		// Runs only after the session holds the new user and mobile number.
		CartSyncManager.getInstance().startUpload();

		activity.setResult(Activity.RESULT_OK);
		activity.finish();
	}
	@Override
	public void onFailed(int ID, HttpException exception, String message) {
		// On failure the activity stays open and shows the message.
		activity.hideLoading();
		activity.showToast(message);
	}
	@Override
	public void onSuccess(Object result) {
		handleUserInfo((UserInfoEntity) result);
	}
}
