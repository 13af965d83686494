package com.welvotra.charge.ui.activity.charge.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.welvotra.charge.host.Host;
import com.welvotra.charge.ui.activity.MainActivity;
import com.welvotra.charge.ui.activity.RechargeActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The balance gates before a start: below the frozen amount (¥2) only a notice, at ¥2 a recharge
 * offer, below ¥50 a choice to go on, which starts the charge; on a low balance the charge screen
 * still ends it.
 */
@RunWith(RobolectricTestRunner.class)
public class ChargingBalanceTest {

    @Test
    public void lowBalancesAreStoppedOrAskedAndAConfirmedOneStarts() {
        Host host = new Host();
        host.server().setBalance("13800000000", 0L);
        host.login("13800000000", "abc123");
        host.advance(2000);

        tapCharge(host, 100);
        assertTrue(text(host, "tv_msg").contains("请前往充值"));
        assertEquals("知道了", text(host, "tv_cancel"));
        host.tap("tv_cancel");
        assertEquals(ChargingBeforeActivity.class, host.top().getClass());
        host.back();

        tapCharge(host, 200);
        assertTrue(text(host, "tv_msg").contains("请前往充值"));
        host.tapItem("lv_buttons", 0);
        assertEquals(RechargeActivity.class, host.top().getClass());
        host.back();
        host.back();

        tapCharge(host, 4000);
        assertTrue(text(host, "tv_msg").contains("请确认是否继续充电"));
        host.tapItem("lv_buttons", 0);
        host.await(ChargingProcessListActivity.class);
        assertEquals(ChargingProcessListActivity.class, host.top().getClass());

        // The charge screen opened from Main's notice has the balance read at sign-in (¥0): after
        // an end is cancelled, a tap a second later still offers to end the charge.
        host.tap("rl_item_progress");
        while (!(host.top() instanceof MainActivity)) {
            host.back();
        }
        host.tap("android:id/button1");
        host.until(() -> "结束充电".equals(text(host, "btn_charge")));
        host.find("btn_charge").performClick();
        host.find("android:id/button2").performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        host.find("btn_charge").performClick();
        host.settle();
        assertEquals("确定结束充电?", text(host, "android:id/message"));
    }

    private static void tapCharge(Host host, long balance) {
        host.server().setBalance("13800000000", balance);
        host.route("/com/welvotra/inputPileCode");
        host.type("code_edit", "1010101");
        host.tap("link_button");
        host.advance(2000);
        host.tap("rl_charge");
    }

    private static String text(Host host, String id) {
        return ((TextView) host.find(id)).getText().toString();
    }
}
