/*
 * Starts the app fresh, accepts the agreement, pages through the guide, registers PHONE and logs
 * in with SMS codes, then opens cancellation from settings. A wrong code brings an error toast,
 * and the server's code cancels the account, clears the cached login and ends on LoginActivity
 * once done is tapped.
 */
package com.welvotra.charge.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.welvotra.charge.data.cache.UserCache;
import com.welvotra.charge.host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A new user, with no balance or orders, cancels the account with an SMS code. */
@RunWith(RobolectricTestRunner.class)
public class AccountCancelTest {
    /**
     * A number other than the one login() uses in the other tests, so the user starts with no
     * balance or orders.
     */
    private static final String PHONE = "13700000000";

    @Test
    public void newUserCancelsTheAccount() {
        Host host = new Host();
        host.launch();
        host.advance(1500);
        host.tap("tv_agree");
        // The guide pager banner1 is swiped twice before its enter control is tapped.
        host.swipe("banner1");
        host.swipe("banner1");
        host.tap("tv_guide_enter");
        host.tap("rl_register");
        host.type("edt_phone_number", PHONE);
        host.tap("btn_obtain_code");
        host.advance(2000);
        // The code is read from the server's record of the last SMS sent to PHONE, not hard-coded.
        host.type("edt_code", host.server().lastSmsCode(PHONE));
        host.tap("cb_checkbox");
        host.tap("btn_register");
        host.advance(2000);
        // After registering, the test logs in with a second code, which lastSmsCode returns
        // because it was the latest one sent.
        host.type("edt_phone_number", PHONE);
        host.tap("tv_getCode");
        host.advance(2000);
        host.type("edt_code", host.server().lastSmsCode(PHONE));
        host.tap("btn_login_phone");
        host.advance(3000);
        host.tapItem("layout_bottom_bar", 2);
        host.tap("iv_setting");

        host.tap("tv_cancel_account");
        host.advance(2000);
        assertEquals("已退款", ((TextView) host.find("tv_balance_state")).getText().toString());
        assertTrue(host.find("btn_account_cancel").isEnabled());
        host.tap("btn_account_cancel");
        // Next stays disabled while no code has been asked for or typed.
        assertFalse(host.find("btn_next").isEnabled());
        host.tap("btn_obtain_code");
        host.advance(2000);
        // The obtain button is still disabled 2000 ms after the code was asked for.
        assertFalse(host.find("btn_obtain_code").isEnabled());
        host.type("edt_code", "000000");
        host.tap("btn_next");
        host.advance(2000);
        // The server rejects this code, and the screen shows the error as the latest toast.
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        host.type("edt_code", host.server().lastSmsCode(PHONE));
        host.tap("btn_next");
        host.advance(2000);
        // showedToast matches any toast shown so far, not only the latest one.
        assertTrue(ShadowToast.showedToast("注销成功"));
        assertEquals(AccountCancelSuccessActivity.class, host.top().getClass());
        assertFalse(UserCache.getInstance().isLogined());
        host.tap("btn_done");
        assertEquals(LoginActivity.class, host.top().getClass());
    }
}
