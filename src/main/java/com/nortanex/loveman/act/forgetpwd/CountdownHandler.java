/*
 * Drives the resend-code countdown on the verify screen by posting a delayed message to itself
 * every second, reading and decrementing the activity's countdown field. When the count reaches
 * zero it re-enables the button and stops posting.
 */
package com.nortanex.loveman.act.forgetpwd;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class CountdownHandler extends Handler {

    final ForgetpwdCheckVarifyActivity activity;

    CountdownHandler(ForgetpwdCheckVarifyActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Once the activity is finishing, this returns before reposting, which also ends the chain
        // of delayed messages.
        if (activity.isFinishing()) {
            return;
        }
        if (activity.countdown == 0) {
            activity.getCodeButton.setEnabled(true);
            activity.getCodeButton.setText("获取验证码");
            return;
        }

        // Example: after SendCodeCallback sets 60, the first tick shows 60 and leaves 59, and the
        // tick that finds 0 restores the button.
        activity.getCodeButton.setText(activity.countdown + "秒后");
        activity.countdownHandler.sendEmptyMessageDelayed(0, 1000);

        activity.countdown--;
    }
}
