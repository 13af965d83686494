package com.welvotra.charge.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.welvotra.charge.R;
import com.welvotra.charge.host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Log in with a password; the phone is checked, a wrong password is shown under the field. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Test
    public void passwordLoginOpensMain() {
        Host host = new Host();
        assertEquals(LoginActivity.class, host.login("1380000000", "abc123").getClass());
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());

        host.type("edt_psw", "");
        assertFalse(host.find("btn_login_phone").isEnabled());
        host.type("edt_phone_number", "13800000000");
        host.type("edt_psw", "abc124");
        assertTrue(host.find("btn_login_phone").isEnabled());
        // The code mode has no code yet; back in the password mode the typed password counts again.
        host.tap("tv_login_type");
        assertFalse(host.find("btn_login_phone").isEnabled());
        host.tap("tv_login_type");
        assertTrue(host.find("btn_login_phone").isEnabled());
        host.tap("btn_login_phone");
        assertEquals("手机号或密码错误", ((TextView) host.find("tv_input_error")).getText().toString());

        host.type("edt_psw", "abc123");
        assertEquals(View.GONE, host.top().findViewById(R.id.tv_input_error).getVisibility());
        host.tap("btn_login_phone");
        assertEquals(MainActivity.class, host.await(MainActivity.class).getClass());
    }
}
