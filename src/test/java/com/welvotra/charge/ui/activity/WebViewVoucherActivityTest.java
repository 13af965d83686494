/*
 * Opens the voucher centre from the balance screen and checks that the web page was loaded with
 * the user's uid and token and the voucher route. It then plays the page's bridge calls through
 * host.page: an order call opens the pay-way choice, where Alipay ends cancelled while the server
 * keeps a prepay order number, and a close call returns to MyBalanceActivity.
 */
package com.welvotra.charge.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.webkit.WebView;

import com.welvotra.charge.data.cache.UserCache;
import com.welvotra.charge.host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/** The voucher centre page, whose JavaScript bridge asks for the way to pay for a voucher package. */
@RunWith(RobolectricTestRunner.class)
public class WebViewVoucherActivityTest {

    @Test
    public void pageBridgeOpensPayWayAndAlipayOrderStaysUnpaid() throws Exception {
        Host host = new Host();
        host.login("13800000000", "abc123");
        host.advance(3000);
        host.tap("ll_balance");
        host.tap("tv_voucher");
        // The WebView is not container's direct child but the first child of container's first
        // child.
        WebView web = (WebView) ((ViewGroup) ((ViewGroup) host.find("container")).getChildAt(0)).getChildAt(0);
        ShadowWebView page = shadowOf(web);
        // The token compared is the one UserCache holds after sign-in, so the page gets the
        // session the app itself uses.
        assertTrue(page.getLastLoadedUrl().contains("&uid=10001&token=" + UserCache.getInstance().getToken()));
        assertTrue(page.getLastLoadedUrl().endsWith("/#/voucher"));

        // What the page's script does when the user buys the second level of voucher package 1.
        host.page("winControl", "createMarketingOrder {\"marketId\":\"1\",\"levelId\":\"2\"}");
        host.tap("rl_alipay");
        // Alipay is never completed in this run, so the app reports the payment as cancelled.
        assertEquals("支付已取消", ShadowToast.getTextOfLatestToast());
        // The order was still created on the server before the pay step, so a prepay order number
        // exists for this phone number.
        assertNotNull(host.server().lastPrepayOrderNo("13800000000"));

        host.page("winControl", "close");
        assertEquals(MyBalanceActivity.class, host.top().getClass());
    }
}
