/*
 * Second step of password recovery: it receives the phone and the verified code as intent extras,
 * checks the two password fields and sends ChangePwdRequest. ModifyPwdCallback handles the reply
 * and, for a logged-in user, calls back into requestVerifiedLogin, which sends a
 * PersonaldataRequest answered by ResetPwdCallback.
 */
package com.nortanex.loveman.act.forgetpwd;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.nortanex.loveman.R;
import com.nortanex.loveman.act.PersonaldataRequest;
import com.nortanex.loveman.base.BaseTitleActivity;
import com.nortanex.loveman.util.FormatUtils;
import com.nortanex.loveman.util.UserSession;

import net.tsz.afinal.annotation.view.ViewInject;

public class ModifyPwdActivity extends BaseTitleActivity {

    /**
     * These extra keys are shared with VerifyCodeCallback, which fills them when it starts this
     * screen.
     */
    public static final String EXTRA_PHONE = "PHONE";

    public static final String EXTRA_VERIFY_CODE = "VARIFY";

    /**
     * Package-private so ModifyPwdCallback can store this phone in the session after a successful
     * change.
     */
    String phone;

    private String verifyCode;

    @ViewInject(id = R.id.activity_forgetpwd_passwd)
    private EditText pwdEdit;

    @ViewInject(id = R.id.activity_forgetpwd_confirm)
    private EditText confirmPwdEdit;

    @ViewInject(id = R.id.activity_forgetpwd_modify, click = "onClick")
    private Button submitButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_forgetpwd_step2);
        setTitleText("忘记密码");

        phone = getIntent().getStringExtra(EXTRA_PHONE);
        verifyCode = getIntent().getStringExtra(EXTRA_VERIFY_CODE);
    }

    @Override
    protected void handleRight() {
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_forgetpwd_modify:
                String pwd = pwdEdit.getText().toString();
                String confirmPwd = confirmPwdEdit.getText().toString();
                // The checks run in order (empty password, empty confirmation, then mismatch), and
                // the first failure shows its toast and stops.
                if (FormatUtils.isEmpty(pwd)) {
                    showToast("请输入密码");
                    return;
                }

                if (FormatUtils.isEmpty(confirmPwd)) {
                    showToast("请输入确认密码");
                    return;
                }

                if (!pwd.equals(confirmPwd)) {
                    showToast("两次密码输入不一致，请重新输入");
                    return;
                }

                ChangePwdRequest param = new ChangePwdRequest();
                param.setUserAccount(phone);
                param.setVerificationCode(verifyCode);
                param.setNewPwd(pwd);
                // If the session returns null here, ChangePwdRequest leaves the id out of its
                // parameters.
                param.setUserInfoId(UserSession.getUserInfoId());
                param.setNetworkListener(new ModifyPwdCallback(this));
                param.getDataFromServer();
                break;
        }
    }

    /**
     * Sends the account data request with the session's current user id as the temporary user, and
     * with the id and sid from the change response as the current user. It runs before
     * ModifyPwdCallback calls setUserInfo, so the session id read here predates that update.
     */
    final void requestVerifiedLogin(String userInfoId, String sid) {

        PersonaldataRequest request = new PersonaldataRequest();

        request.setTempUserId(UserSession.getUserInfoId());
        request.setCurUserId(userInfoId);
        request.setSessionId(sid);

        request.setNetworkListener(new ResetPwdCallback(this));
        request.getDataFromServer();
    }
}
