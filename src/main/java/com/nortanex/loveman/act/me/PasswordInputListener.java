/*
 * Passes the finished entry from the grid password view to GridPwdActivity.onPasswordEntered and
 * ignores keystrokes before the entry is complete.
 */
package com.nortanex.loveman.act.me;

import com.jungly.gridpasswordview.GridPasswordView;

class PasswordInputListener implements GridPasswordView.OnPasswordChangedListener {
    final GridPwdActivity activity;

    PasswordInputListener(GridPwdActivity gridPwdActivity) {
        this.activity = gridPwdActivity;
    }

    public void onInputFinish(String psw) {
        this.activity.onPasswordEntered(psw);
    }

    public void onTextChanged(String psw) {
    }
}
