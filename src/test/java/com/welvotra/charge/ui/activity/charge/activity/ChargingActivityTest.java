package com.welvotra.charge.ui.activity.charge.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.welvotra.charge.host.Host;
import com.welvotra.charge.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The legacy charge screen. A running charge at the pile checked last tells Main, whose
 * notice "去看看" opens the screen for that pile: it shows the station, the gun and that charge's
 * values as they change, and its one button stops it on the pile; the next tap starts a charge
 * whose values show the same way (the stopped charge was paid automatically).
 */
@RunWith(RobolectricTestRunner.class)
public class ChargingActivityTest {

    @Test
    public void mainsNoticeOpensTheScreenThatWatchesStopsAndStartsACharge() throws Exception {
        System.setProperty("welvotra.server.speed", "10");
        Host host = new Host();
        host.login("13800000000", "abc123");
        host.advance(2000);
        host.tap("ll_balance");
        host.tap("tv_withhold");
        host.tap("switch_withhold");
        host.back();
        host.back();
        host.route("/com/welvotra/inputPileCode");
        host.type("code_edit", "1010102");
        host.tap("link_button");
        host.advance(2000);
        host.tap("rl_charge");
        host.await(ChargingProcessListActivity.class);
        host.tap("rl_item_progress");
        host.advance(4000);
        host.back();
        host.back();
        assertEquals(MainActivity.class, host.top().getClass());
        assertEquals("您的爱车正在充电中！", text(host, "android:id/message"));

        host.tap("android:id/button1");
        assertEquals(ChargingActivity.class, host.top().getClass());
        host.advance(1500);
        assertEquals("东单智能充电站", text(host, "station_name"));
        assertEquals("枪编码：1010102", text(host, "charging_gun_name"));
        assertEquals("2枪/快充", text(host, "charging_speed"));
        assertShowsARunningChargeAsItChanges(host);

        host.tap("btn_charge");
        host.tap("android:id/button1");
        host.advance(15000);
        assertTrue(host.api("/access/chargingBillState", "").contains("\"isStarting\":0"));
        assertEquals("开始充电", text(host, "btn_charge"));

        host.tap("btn_charge");
        assertEquals("启动成功，已开始充电！", ShadowToast.getTextOfLatestToast());
        // until a reply shows the charge running (the pile confirms the start after 1.5 s of real time)
        host.until(() -> text(host, "time").compareTo("00:00:01") >= 0);
        assertShowsARunningChargeAsItChanges(host);
    }

    private static void assertShowsARunningChargeAsItChanges(Host host) {
        assertEquals("结束充电", text(host, "btn_charge"));
        assertTrue(text(host, "soc").matches("\\d+%"));
        assertTrue(text(host, "tv_dianya").matches("[\\d.]+V"));
        assertTrue(text(host, "tv_dianliu").matches("[\\d.]+A"));
        String time = text(host, "time");
        String elec = text(host, "elec");
        host.advance(4000);
        assertTrue(text(host, "time").matches("\\d\\d:\\d\\d:\\d\\d"));
        assertNotEquals(time, text(host, "time"));
        assertNotEquals(elec, text(host, "elec"));
    }

    private static String text(Host host, String id) {
        return ((TextView) host.find(id)).getText().toString();
    }
}
