package com.welvotra.charge.ui.activity.charge.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.welvotra.charge.host.Host;
import com.welvotra.charge.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 34: the legacy charge screen. A running charge at the pile checked last tells Main, whose
 * notice "去看看" opens the screen for that pile; with that charge ended and paid, its one button
 * starts a charge and, after the confirmation, stops it on the pile.
 */
@RunWith(RobolectricTestRunner.class)
public class ChargingActivityTest {

    @Test
    public void mainsNoticeOpensTheScreenWhoseButtonStartsAndStops() throws Exception {
        Host host = new Host();
        host.login("13800000000", "abc123");
        host.advance(2000);
        host.route("/com/welvotra/inputPileCode");
        host.type("code_edit", "1010102");
        host.tap("link_button");
        host.advance(2000);
        host.tap("rl_charge");
        host.advance(3000);
        host.tap("rl_item_progress");
        host.advance(4000);
        host.tap("rl_endcharge");
        host.tap("android:id/button1");
        host.advance(10000);
        host.tap("pay_detail_pay_btn");
        host.back();
        host.back();
        assertEquals(MainActivity.class, host.top().getClass());
        assertEquals("您的爱车正在充电中！", ((TextView) host.find("android:id/message")).getText().toString());

        host.tap("android:id/button1");
        assertEquals(ChargingActivity.class, host.top().getClass());
        host.tap("btn_charge");
        assertEquals("启动成功，已开始充电！", ShadowToast.getTextOfLatestToast());
        assertTrue(host.api("/access/chargingBillState", "").contains("\"isStarting\":1"));

        host.tap("btn_charge");
        host.tap("android:id/button1");
        host.advance(15000);
        assertTrue(host.api("/access/chargingBillState", "").contains("\"isStarting\":0"));
        assertEquals("开始充电", ((TextView) host.find("btn_charge")).getText().toString());
    }
}
