/*
 * Opens the scanner from Home's iv_go_charging, feeds it gun code 1010102 through host.showQr and
 * checks the start screen for that gun. It then goes back, opens the scanner again through
 * rl_goCharging, and a code that matches no pile brings the failure dialog asking for a new scan.
 */
package com.welvotra.charge.ui.activity.charge.activity;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.welvotra.charge.host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Scan a pile's QR code from Home, then a code of no pile from Main. */
@RunWith(RobolectricTestRunner.class)
public class ScanActivityTest {

    @Test
    public void scannedPileCodeOpensTheChargeScreenOfThatGunAndACodeOfNoPileAsksForANewScan() {
        Host host = new Host();
        host.login("13800000000", "abc123");
        host.advance(2000);
        host.tap("iv_go_charging");
        host.tap("bt_ok");
        host.allow();
        assertEquals(ScanActivity.class, host.top().getClass());

        host.showQr("1010102");

        // The pile lookup after a scan is answered only once the clock is moved, so the start
        // screen replaces the scanner after the advance.
        host.advance(2000);
        assertEquals(ChargingBeforeActivity.class, host.top().getClass());
        assertEquals("枪编码：1010102", ((TextView) host.find("charging_gun_name")).getText().toString());
        assertEquals("2枪/快充", ((TextView) host.find("charging_speed")).getText().toString());

        host.back();
        host.tap("rl_goCharging");
        // This second scanner is opened without the permission steps, which were already answered
        // on the first scan.
        host.showQr("WELVOTRA-NO-PILE");
        host.advance(2000);
        assertEquals("桩识别失败, 请重新扫描！", ((TextView) host.find("tv_title")).getText().toString());
    }
}
