/*
 * First step of password recovery: the user enters a phone number, requests an SMS code, then
 * submits that code for server verification. Clicks route through Click to validation methods that
 * build SmsCodeRequest or VerifyCodeRequest, and SendCodeCallback and VerifyCodeCallback handle
 * the replies. Those callbacks and CountdownHandler read and write the package-private fields
 * getCodeButton, phoneEdit, codeEdit, countdown and countdownHandler directly. After a successful
 * verification, ModifyPwdActivity is started for a result, and when it returns RESULT_OK this
 * screen also finishes with RESULT_OK.
 */
package com.nortanex.loveman.act.forgetpwd;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.nortanex.loveman.R;
import com.nortanex.loveman.act.login.SmsCodeRequest;
import com.nortanex.loveman.act.login.VerifyCodeRequest;
import com.nortanex.loveman.base.BaseTitleActivity;
import com.nortanex.loveman.util.Validator;

import net.tsz.afinal.annotation.view.ViewInject;

public class ForgetpwdCheckVarifyActivity extends BaseTitleActivity {

    /**
     * This must equal the literal 100 that VerifyCodeCallback passes to startActivityForResult, or
     * onActivityResult will never match the modify step.
     */
    private static final int REQUEST_MODIFY_PWD = 100;

    private static final int COUNTDOWN_SECONDS = 60;

    @ViewInject(id = R.id.activity_forgetpwd_phone)
    EditText phoneEdit;

    /**
     * The click attribute binds taps to the public Click method by name, so renaming Click breaks
     * the binding.
     */
    @ViewInject(id = R.id.activity_forgetpwd_varify, click = "Click")
    Button getCodeButton;

    @ViewInject(id = R.id.activity_forgetpwd_phone_varify)
    EditText codeEdit;

    @ViewInject(id = R.id.activity_forgetpwd_submit, click = "Click")
    private Button submitButton;

    /**
     * Seconds left before a code can be requested again, where 0 means the button is usable; it is
     * package-private so the callbacks and the handler can share it.
     */
    int countdown = 0;

    /**
     * Created on the first send and bound to the main looper, so its ticks run on the UI thread
     * where the button is updated.
     */
    Handler countdownHandler = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_forgetpwd_step1);
        setTitleText("忘记密码");
    }

    @Override
    protected void handleRight() {
    }

    public void Click(View v) {
        switch (v.getId()) {
            case R.id.activity_forgetpwd_varify:
                checkPhoneAndSendCode();
                break;
            case R.id.activity_forgetpwd_submit:
                submitVerifyCode();
                break;

        }
    }

    /**
     * Empty and malformed numbers are rejected with separate toasts before any request is sent.
     */
    private void checkPhoneAndSendCode() {
        String phone = phoneEdit.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号");
            return;
        } else if (!Validator.isValidPhone(phone)) {
            showToast("请输入正确的手机号");
            return;
        }
        sendVerifyCode();
    }

    private void sendVerifyCode() {
        // The handler must exist before the send reply arrives, because SendCodeCallback posts to
        // it without a null check.
        if (countdownHandler == null) {
            countdownHandler = new CountdownHandler(this, getMainLooper());
        }

        SmsCodeRequest param = new SmsCodeRequest();
        param.setMsgType("2");
        param.setAccount(phoneEdit.getText().toString());
        param.setNetworkListener(new SendCodeCallback(this));
        // This showLoading is matched by hideLoading in both SendCodeCallback outcomes.
        showLoading();
        param.getDataFromServer();
    }

    private void submitVerifyCode() {
        String phone = phoneEdit.getText().toString();
        String code = codeEdit.getText().toString();

        // The phone is validated again because it can be edited after the code was requested,
        // while the code is only checked for emptiness.
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号");
            return;
        } else if (!Validator.isValidPhone(phone)) {
            showToast("请输入正确的手机号");
            return;
        }

        if (TextUtils.isEmpty(code)) {
            showToast("请输入验证码");
            return;
        }

        VerifyCodeRequest request = new VerifyCodeRequest();
        request.setUserAccount(phone);
        request.setVerificationCode(code);
        request.setNetworkListener(new VerifyCodeCallback(this));
        showLoading();
        request.getDataFromServer();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from the modify step is acted on, so a cancelled second step leaves this
        // screen open for another try.
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case REQUEST_MODIFY_PWD:
                    setResult(Activity.RESULT_OK);
                    finish();
                    break;

                default:
                    break;
            }
        }
    }
}
