/*
 * Starts from a fresh launch, passes the privacy tip and the two welcome pages, and registers a
 * phone with the SMS code the server last sent. An already registered phone is refused first. It
 * then logs in by code, where a wrong code is shown next to the field and the server's code opens
 * MainActivity.
 */
package com.welvotra.charge.ui.activity;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.welvotra.charge.host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Register a new phone, then log in with an SMS code. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    @Test
    public void registerThenLogInByCode() {
        Host host = new Host();
        host.launch();
        host.advance(1500);
        // The privacy tip is agreed and the two welcome pages swiped so tv_guide_enter leads to
        // the login screen.
        host.tap("tv_agree");
        host.swipe("banner1");
        host.swipe("banner1");
        host.tap("tv_guide_enter");
        host.tap("rl_register");
        host.type("edt_phone_number", "13800000000");
        host.tap("btn_obtain_code");
        // 13800000000 is already registered, so no code is sent.
        assertEquals("该手机号已注册", ShadowToast.getTextOfLatestToast());

        host.type("edt_phone_number", "13700000000");
        host.tap("btn_obtain_code");
        // The code is read back from the server's last SMS for the new phone.
        host.type("edt_code", host.server().lastSmsCode("13700000000"));
        host.tap("btn_register");
        // A second tv_agree is tapped after registering, and the registration then ends on
        // LoginActivity.
        host.tap("tv_agree");
        assertEquals(LoginActivity.class, host.await(LoginActivity.class).getClass());

        host.type("edt_phone_number", "13700000000");
        host.tap("tv_getCode");
        host.type("edt_code", "000000");
        host.tap("btn_login_phone");
        // 000000 is refused, and the error shows in tv_input_error_code next to the field.
        assertEquals("验证码错误", ((TextView) host.find("tv_input_error_code")).getText().toString());
        host.type("edt_code", host.server().lastSmsCode("13700000000"));
        host.tap("btn_login_phone");
        assertEquals(MainActivity.class, host.await(MainActivity.class).getClass());
    }
}
