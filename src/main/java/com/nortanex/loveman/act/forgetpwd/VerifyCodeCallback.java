/*
 * Handles the reply to code verification. On success it opens ModifyPwdActivity with the phone and
 * code, and on failure it hides the loader and shows the server message.
 */
package com.nortanex.loveman.act.forgetpwd;

import android.content.Intent;

import com.nortanex.loveman.json.NetworkListener;

import net.tsz.afinal.exception.HttpException;

class VerifyCodeCallback implements NetworkListener {

    final ForgetpwdCheckVarifyActivity activity;

    VerifyCodeCallback(ForgetpwdCheckVarifyActivity activity) {
        this.activity = activity;
    }

    /**
     * 当手机号对应的验证码校验成功后
     *
     * @param result 返回的消息
     */
    public void onVerifySuccess(String result) {
        activity.hideLoading();
        Intent intent = new Intent();
        intent.setClass(activity, ModifyPwdActivity.class);
        // The fields are read at reply time, so any edits made while the request was in flight are
        // what get passed on.
        intent.putExtra(ModifyPwdActivity.EXTRA_PHONE,
                activity.phoneEdit.getText().toString());
        intent.putExtra(ModifyPwdActivity.EXTRA_VERIFY_CODE,
                activity.codeEdit.getText().toString());
        // Request code 100 matches REQUEST_MODIFY_PWD, which is how onActivityResult recognizes
        // the modify step's result.
        activity.startActivityForResult(intent, 100);
    }

    @Override
    public void onFailed(int errorNumber, HttpException error, String errorMsg) {
        activity.hideLoading();
        activity.showToast(errorMsg);
    }

    @Override
    public void onSuccess(Object result) {
        onVerifySuccess((String) result);
    }
}
