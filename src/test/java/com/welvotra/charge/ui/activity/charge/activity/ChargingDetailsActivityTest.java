/*
 * Starts a charge at gun 1010102 by typed code and waits for the running-charges list, then opens
 * that charge's detail screen. It checks that the elapsed time moves, that a declined end keeps
 * the detail screen, and that a confirmed end reaches the bill screen for the same gun.
 */
package com.welvotra.charge.ui.activity.charge.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.welvotra.charge.host.Host;
import com.welvotra.charge.ui.activity.RecordPayConfirmActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The running charge in the list, its live progress, and a confirmed stop. */
@RunWith(RobolectricTestRunner.class)
public class ChargingDetailsActivityTest {

    @Test
    public void progressUpdatesAndOnlyAConfirmedStopEndsInTheBill() throws InterruptedException {
        Host host = new Host();
        host.login("13800000000", "abc123");
        host.advance(2000);
        host.route("/com/welvotra/inputPileCode");
        host.type("code_edit", "1010102");
        host.tap("link_button");
        host.advance(2000);
        host.tap("rl_charge");
        host.await(ChargingProcessListActivity.class);
        // The list row already carries the car plate 京A12345, the same plate the start screen
        // shows in the input-code test.
        assertEquals("京A12345", text(host, "tv_licenseNumber"));

        host.tap("rl_item_progress");
        host.advance(2000);
        assertEquals("2枪/快充", text(host, "tv_3"));
        String time = text(host, "tv_shijian");
        // Both a real-time wait and a move of the host's clock come before the elapsed time is
        // read again; the two readings must differ.
        Thread.sleep(1500);
        host.advance(4000);
        assertNotEquals(time, text(host, "tv_shijian"));

        host.tap("rl_endcharge");
        // button2 is the dialog's negative button, so the end is declined and the detail screen
        // must still be on top 3 s later.
        host.tap("android:id/button2");
        host.advance(3000);
        assertEquals(ChargingDetailsActivity.class, host.top().getClass());

        host.tap("rl_endcharge");
        long start = System.nanoTime();
        host.tap("android:id/button1");
        // The pile confirms a stop after 1 s: the screen asks again every 2 s of its own clock,
        // without holding the main thread meanwhile.
        assertTrue(System.nanoTime() - start < 2_000_000_000L);
        host.await(RecordPayConfirmActivity.class);
        assertEquals(RecordPayConfirmActivity.class, host.top().getClass());
        // The bill screen labels the gun "2号枪/快充", while the detail screen showed "2枪/快充" for the
        // same gun.
        assertEquals("2号枪/快充", text(host, "tv_gun_info"));
    }

    private static String text(Host host, String id) {
        return ((TextView) host.find(id)).getText().toString();
    }
}
