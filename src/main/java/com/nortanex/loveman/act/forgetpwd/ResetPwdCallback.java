/*
 * Listener for the PersonaldataRequest sent by ModifyPwdActivity.requestVerifiedLogin. Its
 * onSuccess casts the result to String and passes it to onResetSuccess.
 */
package com.nortanex.loveman.act.forgetpwd;

import com.nortanex.loveman.json.NetworkListener;

import net.tsz.afinal.exception.HttpException;

class ResetPwdCallback implements NetworkListener {

    final ModifyPwdActivity activity;

    ResetPwdCallback(ModifyPwdActivity activity) {
        this.activity = activity;
    }

    public void onResetSuccess(String result) {
    }

    @Override
    public void onFailed(int errorNumber, HttpException error, String errorMsg) {
    }

    @Override
    public void onSuccess(Object result) {
        // A result that is not a String would throw ClassCastException here.
        onResetSuccess((String) result);
    }
}
