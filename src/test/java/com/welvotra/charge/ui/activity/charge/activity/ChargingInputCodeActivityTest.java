/*
 * Reaches code input from Home's charge map after the app's permission notice and the system
 * request are both answered. The link button starts disabled; the unknown code 999 brings the
 * refusal dialog, whose first button returns to the map, and the known code 1010101 opens the
 * start screen showing the station and the car plate.
 */
package com.welvotra.charge.ui.activity.charge.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;

import com.welvotra.charge.host.Host;
import com.welvotra.charge.ui.activity.ChargeMapActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Type a pile code on the charge map; an unknown code (ret 800) is refused. */
@RunWith(RobolectricTestRunner.class)
public class ChargingInputCodeActivityTest {

    @Test
    public void typedCodeOpensItsGunAndAnUnknownCodeIsRefused() {
        Host host = new Host();
        host.login("13800000000", "abc123");
        host.advance(2000);
        host.tap("ll_charge_map");
        // bt_ok answers the app's own permission notice, and host.allow grants the system request
        // that follows it.
        host.tap("bt_ok");
        host.allow();
        host.tap("tv_shu_ru_bianma");
        // With no code typed the link button is off, so a code must be typed before each tap.
        assertFalse(host.find("link_button").isEnabled());

        host.type("code_edit", "999");
        host.tap("link_button");
        host.advance(2000);
        assertEquals("输入的充电编码不准确,请确认后重新输入", text(host, "tv_title"));
        // The refusal dialog's first button only closes it, leaving the map on top, from which
        // code input is opened again.
        host.tapItem("lv_buttons", 0);
        assertEquals(ChargeMapActivity.class, host.top().getClass());

        host.tap("tv_shu_ru_bianma");
        host.type("code_edit", "1010101");
        host.tap("link_button");
        host.advance(2000);
        assertEquals(ChargingBeforeActivity.class, host.top().getClass());
        assertEquals("东单智能充电站", text(host, "station_name"));
        assertEquals("京A12345", text(host, "tv_chepai"));
    }

    private static String text(Host host, String id) {
        return ((TextView) host.find(id)).getText().toString();
    }
}
