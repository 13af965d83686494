/*
 * Logs in an existing user, goes from the bottom bar through settings to the cancellation screen,
 * and checks the balance and order states it shows and that the cancel button stays disabled.
 */
package com.welvotra.charge.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;

import com.welvotra.charge.host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** While a balance is left, the cancellation can't be applied for. */
@RunWith(RobolectricTestRunner.class)
public class AccountCancelRefusedTest {

    @Test
    public void balanceLeftBlocksTheCancellation() {
        Host host = new Host();
        host.login("13800000000", "abc123");
        // Lets the login's backend calls answer before the bottom bar is used.
        host.advance(3000);
        host.tapItem("layout_bottom_bar", 2);
        host.tap("iv_setting");
        host.tap("tv_cancel_account");
        // Waits for the state requests to answer before the labels are read.
        host.advance(2000);
        assertEquals("未退款", ((TextView) host.find("tv_balance_state")).getText().toString());
        assertEquals("已完成", ((TextView) host.find("tv_order_state")).getText().toString());
        assertFalse(host.find("btn_account_cancel").isEnabled());
    }
}
