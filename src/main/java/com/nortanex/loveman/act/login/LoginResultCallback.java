/*
 * Handles the password login response. It stores the returned user in UserSession, closes the
 * activity with RESULT_OK, saves the typed mobile number and starts the cart upload. It goes to
 * MainActivity when the login came from there, and it shows the server message on failure.
 */
package com.nortanex.loveman.act.login;

import android.app.Activity;

import com.nortanex.loveman.beans.UserInfoEntity;
import com.nortanex.loveman.json.NetworkListener;
import com.nortanex.loveman.cart.CartSyncManager;
import com.nortanex.loveman.util.UserSession;

import net.tsz.afinal.exception.HttpException;

class LoginResultCallback implements NetworkListener {
	final LoginRegActivity activity;

	LoginResultCallback(LoginRegActivity activity) {
		this.activity = activity;
	}

	public void onLoginSuccess(UserInfoEntity userInfo) {
		activity.hideLoading();
		// Checked before setUserInfo replaces the session, so it reflects the session from before
		// this login; only then is registerAccount called.
		if(UserSession.isLoggedIn()){
			activity.registerAccount(userInfo.getUserInfoId(), userInfo.getSid());
		}
		UserSession.setUserInfo(userInfo);
		activity.setResult(Activity.RESULT_OK);
		// finish does not clear the views, so the account field can still be read afterwards.
		activity.finish();
		UserSession.setMobile(activity.passwordAccountInput.getText().toString());

		if (activity.loginFrom == LoginRegActivity.LOGIN_FROM_MAIN) {
			// 从主页引导,登录成功后再跳转到主页
			activity.gotoMain();
		}
		// Runs on every successful login, after the session holds the new user.
		CartSyncManager.getInstance().startUpload();
	}

	@Override
	public void onFailed(int arg0, HttpException arg1, String arg2) {
		activity.hideLoading();
		activity.showToast(arg2);
	}

	@Override
	public void onSuccess(Object arg0) {
		// Casts the parsed result; the request declares UserInfoEntity as its type.
		onLoginSuccess((UserInfoEntity) arg0);
	}
}
