package com.nortanex.loveman.act.me;

import com.jungly.gridpasswordview.g;

class PasswordInputListener implements g {
    final GridPwdActivity activity;

    PasswordInputListener(GridPwdActivity gridPwdActivity) {
        this.activity = gridPwdActivity;
    }

    public void b(String psw) {
        this.activity.onPasswordEntered(psw);
    }

    public void a(String psw) {
    }
}
