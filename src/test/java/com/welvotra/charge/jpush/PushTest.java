/*
 * Logs in on the in-process Host, pushes a notification whose extras carry a page URL on the local
 * backend, opens it and checks that JPushWebActivity is on top with the title and that a WebView
 * under the container view last loaded that URL. Going back lands on MainActivity. A second push
 * with null extras opens MainActivity directly.
 */
package com.welvotra.charge.jpush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.welvotra.charge.host.Host;
import com.welvotra.charge.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An opened ad notification shows its page over Main; one without an ad opens Main only. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @Test
    public void openedNotificationShowsItsAd() {
        Host host = new Host();
        host.login("13800000000", "abc123");
        String url = host.server().baseUrl() + "/page/topup";
        // The extras give an empty img, the key ad1 and the URL built above from the server's base
        // URL.
        host.push("充值优惠", "{\"img\":\"\",\"key\":\"ad1\",\"url\":\"" + url + "\"}");
        host.openPush();
        assertEquals(JPushWebActivity.class, host.top().getClass());
        assertTrue(host.describe().contains("充值优惠"));
        // The WebView may sit anywhere below the container, so webView searches the tree for it.
        assertEquals(url, shadowOf(webView(host.find("container"))).getLastLoadedUrl());
        host.back();
        assertEquals(MainActivity.class, host.top().getClass());

        host.push("系统通知", null);
        host.openPush();
        assertEquals(MainActivity.class, host.top().getClass());
    }

    /**
     * Depth-first search that returns the first WebView in child order, or null if there is none;
     * a view that is not a ViewGroup runs the loop zero times.
     */
    private static WebView webView(View v) {
        if (v instanceof WebView) {
            return (WebView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            WebView w = webView(((ViewGroup) v).getChildAt(i));
            if (w != null) {
                return w;
            }
        }
        return null;
    }
}
