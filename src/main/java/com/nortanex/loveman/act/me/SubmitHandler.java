/*
 * Clicks GridPwdActivity's password view whenever a message arrives, whatever its content, so
 * posting any message to this handler triggers that click on the handler's thread.
 */
package com.nortanex.loveman.act.me;

import android.os.Handler;
import android.os.Message;

class SubmitHandler extends Handler {
    final GridPwdActivity activity;

    SubmitHandler(GridPwdActivity gridPwdActivity) {
        this.activity = gridPwdActivity;
    }

    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        this.activity.passwordView.performClick();
    }
}
