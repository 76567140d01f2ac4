/*
 * Handles the reply to the SMS code request. On success it disables the code button and starts the
 * countdown, and on failure it hides the loader and shows the server message.
 */
package com.nortanex.loveman.act.forgetpwd;

import com.nortanex.loveman.json.NetworkListener;

import net.tsz.afinal.exception.HttpException;

class SendCodeCallback implements NetworkListener {

    final ForgetpwdCheckVarifyActivity activity;

    SendCodeCallback(ForgetpwdCheckVarifyActivity activity) {
        this.activity = activity;
    }

    public void onCodeSent(String result) {
        activity.hideLoading();
        activity.showToast("验证码发送成功");
        activity.getCodeButton.setEnabled(false);
        // The literal 60 starts the count and the first tick is posted one second later;
        // countdownHandler was created in sendVerifyCode before the request went out.
        activity.countdown = 60;
        activity.getCodeButton.setText(activity.countdown + "S");
        activity.countdownHandler.sendEmptyMessageDelayed(0, 1000);
    }

    @Override
    public void onFailed(int errorNumber, HttpException error, String errorMsg) {
        activity.hideLoading();
        activity.showToast(errorMsg);
    }

    @Override
    public void onSuccess(Object result) {
        onCodeSent((String) result);
    }
}
