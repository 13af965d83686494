/*
 * From a fresh launch, asks for a reset code for an unregistered phone and is refused. It then
 * resets a registered phone's password with the server's SMS code, where two refusals come first:
 * entries that differ and entries without digits. The new password then logs in.
 */
package com.welvotra.charge.ui.activity;

import static org.junit.Assert.assertEquals;

import com.welvotra.charge.host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Reset a forgotten password with an SMS code, then log in with the new one. */
@RunWith(RobolectricTestRunner.class)
public class RestorationPswTest {

    @Test
    public void resetForgottenPasswordThenLogIn() {
        Host host = new Host();
        host.launch();
        host.advance(1500);
        host.tap("tv_agree");
        host.swipe("banner1");
        host.swipe("banner1");
        host.tap("tv_guide_enter");
        host.tap("tv_forget_password");
        host.type("edt_phone_number", "13600000000");
        host.tap("btn_obtain_code");
        // 13600000000 is unregistered, so no reset code is sent.
        assertEquals("该手机号未注册", ShadowToast.getTextOfLatestToast());

        host.type("edt_phone_number", "13800000000");
        host.tap("btn_obtain_code");
        host.type("edt_code", host.server().lastSmsCode("13800000000"));
        host.type("edt_psw1", "new123");
        host.type("edt_psw2", "new124");
        host.tap("btn_psw_queren");
        // new123 and new124 differ, so the check stops here.
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        host.type("edt_psw1", "newpass");
        host.type("edt_psw2", "newpass");
        host.tap("btn_psw_queren");
        // newpass matches its repeat but has letters only, so it fails the letters-and-digits
        // rule.
        assertEquals("密码应为6-18位字母与数字组合！", ShadowToast.getTextOfLatestToast());
        host.type("edt_psw1", "new123");
        host.type("edt_psw2", "new123");
        host.tap("btn_psw_queren");
        // The accepted reset ends on LoginActivity, where tv_login_type switches to password login
        // for the new password.
        assertEquals(LoginActivity.class, host.await(LoginActivity.class).getClass());

        host.tap("tv_login_type");
        host.type("edt_phone_number", "13800000000");
        host.type("edt_psw", "new123");
        host.tap("btn_login_phone");
        assertEquals(MainActivity.class, host.await(MainActivity.class).getClass());
    }
}
