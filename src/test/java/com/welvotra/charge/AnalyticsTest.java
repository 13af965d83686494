/*
 * Logs in through the host, switches to the mine tab and back to home, and checks the analytics
 * events recorded in that order.
 */
package com.welvotra.charge;

import static org.junit.Assert.assertEquals;

import com.umeng.analytics.MobclickAgent;
import com.welvotra.charge.host.Host;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The home and mine pages are counted by the analytics service. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

    @Test
    public void pagesAreCounted() {
        Host host = new Host();
        host.login("13800000000", "abc123");
        host.tapText("我的");
        host.tapText("首页");
        // Home is counted twice: once after login and again on returning to it.
        assertEquals(Arrays.asList("page_home", "page_mine", "page_home"), MobclickAgent.getEvents());
    }
}
