/*
 * Binds WeChat from the settings screen for one phone number. It then logs out, registers and logs
 * in a second number on the same device, and checks that the second bind is refused. The second
 * login uses an SMS code read back from the test server through host.server(). openBinding holds
 * the navigation both accounts share.
 */
package com.welvotra.charge.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.welvotra.charge.host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Binding WeChat signs in this device's WeChat user and binds it; a second phone is refused it. */
@RunWith(RobolectricTestRunner.class)
public class BindingTest {

    @Test
    public void bindingWechatBindsThisDevicesWechatToOnePhone() throws Exception {
        Host host = new Host();
        host.login("13800000000", "abc123");
        host.advance(3000);
        openBinding(host);
        assertEquals("绑定", ((TextView) host.find("tv_wx")).getText().toString());
        host.tap("rl_weixin");
        // button1 is the platform id of a dialog's positive button, so this confirms the bind.
        host.tap("button1");
        assertTrue(ShadowToast.showedToast("绑定成功"));
        assertEquals("已绑定", ((TextView) host.find("tv_wx")).getText().toString());

        // a second phone, on this device, binds the same WeChat
        host.back();
        host.tap("btn_logout");
        // Item 0 of the logout choice list confirms the logout and returns to the login screen.
        host.tapItem("lv_buttons", 0);
        host.await(LoginActivity.class);
        // The second number is registered through the API first, with the code the server last
        // sent it. The UI login then finds an existing account and needs a fresh code from
        // tv_getCode.
        host.api("/common/sendCode", "mobile=13700000000");
        host.api("/common/codeRegister", "mobile=13700000000&code=" + host.server().lastSmsCode("13700000000"));
        host.type("edt_phone_number", "13700000000");
        host.tap("tv_getCode");
        host.type("edt_code", host.server().lastSmsCode("13700000000"));
        host.tap("btn_login_phone");
        host.await(MainActivity.class);
        host.advance(3000);
        openBinding(host);
        host.tap("rl_weixin");
        host.tap("button1");
        assertEquals("该帐号已经绑定其它手机", ShadowToast.getTextOfLatestToast());
        // After the refusal, tv_wx still shows its unbound label.
        assertEquals("绑定", ((TextView) host.find("tv_wx")).getText().toString());
    }

    /**
     * Opens the binding screen: tab 2 of the bottom bar, then the settings icon, then the binding
     * entry. The 2000 ms advance gives the screen time to load the binding state before tv_wx is
     * read.
     */
    private static void openBinding(Host host) {
        host.tapItem("layout_bottom_bar", 2);
        host.tap("iv_setting");
        host.tap("tv_binding");
        host.advance(2000);
    }
}
