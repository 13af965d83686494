/*
 * A charge is started for the user on the server before sign-in, so Home's queue line reports it
 * as running. Both Home's iv_go_charging and the charge map's iv_saoma then open the
 * running-charges list, where in the scan test the same Home button opens the scanner.
 */
package com.welvotra.charge.ui.fragment;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.welvotra.charge.host.Host;
import com.welvotra.charge.ui.activity.charge.activity.ChargingProcessListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A charge under way shows on the home tab and sends the charge buttons to the running charges. */
@RunWith(RobolectricTestRunner.class)
public class ChargingStateTest {

    @Test
    public void runningChargeShownAndChargeButtonsOpenIt() {
        Host host = new Host();
        // Setting the charge before login means the first Home load already sees it.
        host.server().startCharge("13800000000", 1010101);
        host.login("13800000000", "abc123");
        host.idle();
        assertEquals("爱车充电正在进行中...", ((TextView) host.find("tv_charging_queue")).getText().toString());
        host.tap("iv_go_charging");
        assertEquals(ChargingProcessListActivity.class, host.top().getClass());
        host.back();

        host.tap("ll_charge_map");
        host.tap("bt_ok");
        host.allow();
        // After the permission is granted the map is left to idle, and only then is its scan
        // button tapped.
        host.idle();
        host.tap("iv_saoma");
        assertEquals(ChargingProcessListActivity.class, host.top().getClass());
    }
}
