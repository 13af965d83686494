package com.welvotra.charge.ui.activity.charge.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.TextView;

import com.welvotra.charge.host.Host;
import com.welvotra.charge.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 34: the legacy charge screen, opened from Home's "already charging" notice for the pile code
 * checked last; its rule check refuses an unknown code and closes. Nothing in the app sends that
 * notice's broadcast, so the test sends it.
 */
@RunWith(RobolectricTestRunner.class)
public class ChargingActivityTest {

    @Test
    public void opensForThePileCodeCheckedLastAndClosesOnAnUnknownOne() {
        Host host = new Host();
        host.login("13800000000", "abc123");
        host.advance(2000);
        host.route("/com/welvotra/inputPileCode");
        host.type("code_edit", "999");
        host.tap("link_button");
        host.advance(2000);
        host.tapItem("lv_buttons", 0);
        assertEquals(MainActivity.class, host.top().getClass());

        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication())
                .sendBroadcast(new Intent("ChargingCheckIsCharging"));
        host.settle();
        host.tap("android:id/button1");
        assertEquals(ChargingActivity.class, host.top().getClass());
        assertEquals("桩识别失败, 请重新扫描！", ((TextView) host.find("tv_title")).getText().toString());
        host.tapItem("lv_buttons", 0);
        assertEquals(MainActivity.class, host.top().getClass());
    }
}
