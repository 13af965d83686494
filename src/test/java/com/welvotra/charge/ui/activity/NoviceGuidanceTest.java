/*
 * Opens the novice guide from the home screen, moves on to its image pages and swipes through
 * them. The last page's text shows all eight pages were reached.
 */
package com.welvotra.charge.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.welvotra.charge.host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Read the novice guide's eight pages from the home screen. */
@RunWith(RobolectricTestRunner.class)
public class NoviceGuidanceTest {

    @Test
    public void guideShowsEightPages() {
        Host host = new Host();
        host.login("13800000000", "abc123");
        host.tap("rl_new_user_guide");
        host.tap("iv_next");
        assertEquals(NoviceGuidanceImageActivity.class, host.top().getClass());
        // Seven swipes move from page 1 to page 8; the last page's text is checked after the loop.
        for (int i = 1; i < 8; i++) {
            host.swipe("banner_guide");
        }
        assertTrue(host.describe().contains("支付订单，查看充电记录"));
    }
}
