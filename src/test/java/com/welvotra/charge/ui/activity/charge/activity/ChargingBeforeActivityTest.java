package com.welvotra.charge.ui.activity.charge.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.welvotra.charge.host.Host;
import com.welvotra.charge.ui.activity.RecordPayConfirmActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Confirm and start a charge with an amount; the amount typed in yuan reaches the pile
 * in fen, so the charge stops by itself at that amount (the pile runs 60 times faster here).
 */
@RunWith(RobolectricTestRunner.class)
public class ChargingBeforeActivityTest {

    @Test
    public void startsWithEnoughBalanceAndStopsAtTheAmountTyped() throws Exception {
        System.setProperty("welvotra.server.speed", "60");
        Host host = new Host();
        host.login("13800000000", "abc123");
        host.advance(2000);
        host.route("/com/welvotra/inputPileCode");
        host.type("code_edit", "1010101");
        host.tap("link_button");
        host.advance(2000);
        assertEquals("余额 ¥ 200.00", text(host, "tv_yue"));

        // A start stopped at the pile before it begins fails its check; the next start is checked
        // under its own sid.
        host.find("rl_charge").performClick();
        JsonNode list;
        while ((list = new ObjectMapper().readTree(host.api("/access/chargingList", ""))
                .at("/data/chargingList/0/sid")).isMissingNode()) {
            Thread.sleep(10);
        }
        host.api("/access/chargeStop", "sid=" + list.asText());
        host.until(() -> "充电启动失败".equals(ShadowToast.getTextOfLatestToast()));

        host.type("et_money", "10");
        host.tap("rl_charge");
        // The pile confirms after 1.5 s; the screen asks again 2 s later on its own clock, without
        // holding the main thread, so a second after the tap it still waits.
        assertEquals(ChargingBeforeActivity.class, host.top().getClass());
        host.await(ChargingProcessListActivity.class);
        assertEquals(ChargingProcessListActivity.class, host.top().getClass());

        host.tap("rl_item_progress");
        long end = System.currentTimeMillis() + 60000;
        while (!(host.top() instanceof RecordPayConfirmActivity) && System.currentTimeMillis() < end) {
            host.advance(1000);
        }
        double total = Double.parseDouble(text(host, "pay_total_money"));
        assertTrue(String.valueOf(total), total >= 10 && total < 10.5);
    }

    private static String text(Host host, String id) {
        return ((TextView) host.find(id)).getText().toString();
    }
}
