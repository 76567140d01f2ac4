/*
 * Stores the user info returned after logout in UserSession; a failed request is ignored, so the
 * session stays cleared.
 */
package com.nortanex.loveman.act.me;

import com.nortanex.loveman.beans.UserInfoEntity;
import com.nortanex.loveman.json.NetworkListener;
import com.nortanex.loveman.util.UserSession;

import net.tsz.afinal.exception.HttpException;

class LogoutUserInfoCallback implements NetworkListener {
    final LogoutListener logoutListener;

    LogoutUserInfoCallback(LogoutListener logoutListener) {
        this.logoutListener = logoutListener;
    }

    public void onUserInfoLoaded(UserInfoEntity entity) {
        UserSession.setUserInfo(entity);
    }

    public void onFailed(int errno, HttpException e, String err) {
    }

    @Override
    public void onSuccess(Object o) {
        // The untyped listener receives an Object, so the result is cast to UserInfoEntity; a
        // result of any other type throws ClassCastException.
        onUserInfoLoaded((UserInfoEntity) o);
    }
}
