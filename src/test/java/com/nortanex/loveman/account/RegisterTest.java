package com.nortanex.loveman.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.Button;

import com.google.gson.JsonObject;
import com.nortanex.loveman.R;
import com.nortanex.loveman.act.PerfectDataActivity;
import com.nortanex.loveman.act.login.LoginRegActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Job 2: registration tab: the code sent by SMS (read from the stand-in as from the phone), then PerfectData. */
public class RegisterTest extends AccountTestSupport {

    @Test
    public void issuedCodeOpensPerfectDataWrongCodeIsRefused() {
        guestSession();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginRegActivity.class).putExtra("LOGIN_FROM", 3);
        LoginRegActivity screen = Robolectric.buildActivity(LoginRegActivity.class, intent).setup().get();
        type(screen, R.id.code_phone_input, "13900139000");
        screen.findViewById(R.id.send_code_button).performClick();
        waitToast("验证码发送成功");
        Button send = screen.findViewById(R.id.send_code_button);
        assertFalse(send.isEnabled());
        assertEquals("60S", send.getText().toString());
        List<JsonObject> sms = store().rows("smsCodes", "mobile", "13900139000");
        String code = sms.get(sms.size() - 1).get("code").getAsString();

        type(screen, R.id.verify_code_input, code.equals("123456") ? "654321" : "123456");
        screen.findViewById(R.id.code_login_button).performClick();
        waitToast("验证码错误");

        type(screen, R.id.verify_code_input, code);
        screen.findViewById(R.id.code_login_button).performClick();
        Intent next = waitStarted(screen, PerfectDataActivity.class);
        assertEquals("13900139000", next.getStringExtra("PHONE"));
    }
}
