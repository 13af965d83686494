/*
 * Signs in with one unpaid bill on the server and walks Home. The reminder's first button opens
 * the charge records; after coming back the reminder does not show again while the red dot stays.
 * It then checks the dashboard texts and a banner, opens an ad banner in the web page screen,
 * dials the hotline after the permission steps, picks a city and sees the site search use it, and
 * ends on the Mine tab.
 */
package com.welvotra.charge.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welvotra.charge.host.Host;
import com.welvotra.charge.ui.activity.ChargeRecordActivity;
import com.welvotra.charge.ui.activity.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The home dashboard, an ad page, the unpaid-bill reminder, the city, the hotline, Mine. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void unpaidReminderDashboardAdPageHotlineCityAndMine() {
        Host host = new Host();
        // One unpaid bill at pile 1010101 is enough for the reminder to show right after sign-in.
        host.server().addUnpaidBill("13800000000", 1010101);
        host.login("13800000000", "abc123");
        host.idle();
        assertEquals("您有未支付的订单，请您支付", text(host, "tv_msg"));
        host.tapItem("lv_buttons", 0);
        assertEquals(ChargeRecordActivity.class, host.top().getClass());
        host.back();
        host.idle();
        // reminded once; the red dot stays
        assertFalse(host.describe().contains("您有未支付的订单"));
        assertTrue(host.find("iv_red_dot").isShown());
        assertEquals("400-800-1234", text(host, "tv_hotline"));
        assertEquals("快去给爱车充电吧~", text(host, "tv_charging_queue"));
        assertTrue(host.find("iv_banner4").isShown());

        host.tap("iv_banner2");
        assertEquals(WebViewActivity.class, host.top().getClass());
        assertTrue(host.describe().contains("充电指南"));
        // As on the voucher page, the WebView is the first child of container's first child.
        WebView web = (WebView) ((ViewGroup) ((ViewGroup) host.find("container")).getChildAt(0)).getChildAt(0);
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/page/agreement"));
        host.back();

        host.tap("rl_help");
        // The hotline needs a 确定 confirmation, then the app's permission notice and the granted
        // system request; only then is a CALL intent sent.
        host.tapText("确定");
        host.tap("bt_ok");
        host.allow();
        assertTrue(host.describe().contains("act=android.intent.action.CALL"));

        // the chosen city goes with the next site query
        host.tap("tv_choose_city");
        // The city at position 4 of the list is 天津市, as the toast and the label confirm.
        host.tapItem("rv_city_select", 4);
        assertTrue(ShadowToast.showedToast("已将您的定位改为'天津市'"));
        assertEquals("天津市", text(host, "tv_choose_city"));
        host.tap("tv_search");
        host.tap("bt_ok");
        host.allow();
        host.idle();
        // The site search sent after the city change returns two sites, and the shown body text
        // names a Tianjin station, so the chosen city went with the query.
        assertEquals(2, ((BaseQuickAdapter) ((RecyclerView) host.find("rv_search")).getAdapter()).getData().size());
        assertEquals("天津站交通枢纽充电站", text(host, "tv_body"));
        host.back();

        host.tapText("我的");
        host.idle();
        // The Mine tab needs an idle pass before the nickname and car text from the server are
        // filled in.
        assertEquals("演示用户", text(host, "tv_nick_name"));
        assertEquals("特斯拉 Model 3", text(host, "tv_car"));
    }

    private static String text(Host host, String id) {
        return ((TextView) host.find(id)).getText().toString();
    }
}
