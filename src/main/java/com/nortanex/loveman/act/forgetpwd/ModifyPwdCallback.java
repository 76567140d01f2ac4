/*
 * Handles the reply to ChangePwdRequest. On success it stores the returned user info and the phone
 * in UserSession, starts a cart upload and finishes the screen with RESULT_OK, and on failure it
 * hides the loader and shows the server message.
 */
package com.nortanex.loveman.act.forgetpwd;

import android.app.Activity;

import com.nortanex.loveman.beans.UserInfoEntity;
import com.nortanex.loveman.cart.CartSyncManager;
import com.nortanex.loveman.json.NetworkListener;
import com.nortanex.loveman.util.UserSession;

import net.tsz.afinal.exception.HttpException;

class ModifyPwdCallback implements NetworkListener {

    final ModifyPwdActivity activity;

    ModifyPwdCallback(ModifyPwdActivity activity) {
        this.activity = activity;
    }

    public void onPwdChanged(UserInfoEntity entity) {
        activity.hideLoading();

        // The verified login request is sent only for a session that is already logged in, and it
        // goes out before setUserInfo so that it reads the earlier session id.
        if (UserSession.isLoggedIn()) {
            activity.requestVerifiedLogin(entity.getUserInfoId(), entity.getSid());
        }

        //更新到目前最新的资料
        UserSession.setUserInfo(entity);
        //更新一下手机号
        UserSession.setMobile(activity.phone);

        // The upload starts only after both session updates above have run.
        CartSyncManager.getInstance().startUpload();

        activity.setResult(Activity.RESULT_OK);
        activity.showToast("密码修改成功，已为您自动登录");
        activity.finish();
    }

    @Override
    public void onFailed(int errorNumber, HttpException error, String errorMsg) {
        activity.hideLoading();
        activity.showToast(errorMsg);
    }

    @Override
    public void onSuccess(Object result) {
        // The result must be a UserInfoEntity, matching ChangePwdRequest's type parameter, or this
        // cast throws ClassCastException.
        onPwdChanged((UserInfoEntity) result);
    }
}
