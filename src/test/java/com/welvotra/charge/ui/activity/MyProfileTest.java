/*
 * Changes the password from the settings and logs back in with the new one, then logs out. Each
 * refused attempt is checked by its toast before the form is mended: a wrong old password, then
 * two new passwords that differ. openSettings reaches MyProfileActivity from the main screen
 * through the bottom bar tab and its settings icon. It is called again after the second login,
 * because that login starts from a fresh main screen.
 */
package com.welvotra.charge.ui.activity;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;

import com.welvotra.charge.host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Change the password, which ends the session; log out. Both from the settings. */
@RunWith(RobolectricTestRunner.class)
public class MyProfileTest {

    @Test
    public void changePasswordThenLogOut() {
        Host host = new Host();
        host.login("13800000000", "abc123");
        host.await(MainActivity.class);
        openSettings(host);
        host.tap("tv_psw");
        host.type("edt_psw3", "abc999");
        host.type("edt_psw1", "new123");
        host.type("edt_psw2", "new123");
        host.tap("btn_psw_queren");
        // abc999 is not this account's password, so the change is refused before the two new
        // entries are compared.
        assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());
        host.type("edt_psw3", "abc123");
        host.type("edt_psw2", "new124");
        host.tap("btn_psw_queren");
        // new123 and new124 differ, so the change is refused even though the old password is now
        // right.
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        host.type("edt_psw2", "new123");
        host.tap("btn_psw_queren");
        // A successful change ends the session, so Login opens by itself.
        assertEquals(LoginActivity.class, host.await(LoginActivity.class).getClass());

        // tv_login_type switches to password login, and the new password new123 is the one that
        // works.
        host.tap("tv_login_type");
        host.type("edt_phone_number", "13800000000");
        host.type("edt_psw", "new123");
        host.tap("btn_login_phone");
        host.await(MainActivity.class);
        openSettings(host);
        host.tap("btn_logout");
        // Item 0 of the dialog's buttons confirms the logout.
        host.tapItem("lv_buttons", 0);
        assertEquals(LoginActivity.class, host.await(LoginActivity.class).getClass());
        host.restart();
        host.advance(1500);
        // After a restart and 1500 of splash time, Login is on top, so the logout was kept beyond
        // the running screens.
        assertEquals(LoginActivity.class, host.top().getClass());
    }

    /** The tab 我的 in the bottom bar, then its settings icon. */
    private static void openSettings(Host host) {
        ((ViewGroup) host.find("layout_bottom_bar")).getChildAt(2).performClick();
        // The tab switch is settled before iv_setting is looked up, or the settings icon may not
        // be on screen yet.
        host.settle();
        host.tap("iv_setting");
        assertEquals(MyProfileActivity.class, host.top().getClass());
    }
}
