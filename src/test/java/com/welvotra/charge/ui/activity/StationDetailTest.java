/*
 * Checks a station's detail page through one logged-in session. The page still loads without the
 * location permission, showing 0.0km. Without a siteId it closes at once. Reached from search with
 * location granted, it shows its counts, prices, notice and photo. It then checks the favourite
 * toggle, the share, the built-in navigation, and how each gun's state decides between a plug-in
 * prompt, a refusal and starting a charge. text reads a TextView by id.
 */
package com.welvotra.charge.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.welvotra.charge.host.Host;
import com.welvotra.charge.ui.activity.charge.activity.ChargingBeforeActivity;
import com.welvotra.charge.ui.map.navi.BaiduNaviInitActivity;

import cc.shinichi.library.view.ImagePreviewActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** A station's detail, prices, notice and photos, favourite, share, navigation and guns. */
@RunWith(RobolectricTestRunner.class)
public class StationDetailTest {

    @Test
    public void detailPricesFavouriteShareNavigationAndGuns() {
        Host host = new Host();
        host.login("13800000000", "abc123");
        host.idle();

        // without the location permission the site still loads, with no distance
        ARouter.getInstance().build("/com/welvotra/StationDetailActivity").withString("siteId", "101").navigation(host.top());
        // The station opens with siteId 101, and bt_ok leads to the permission request, which is
        // denied.
        host.settle();
        host.tap("bt_ok");
        host.deny();
        assertTrue(ShadowToast.showedToast("定位权限被禁止"));
        host.idle();
        // With no location the distance reads 0.0km.
        assertEquals("距离0.0km", text(host, "tv_distance"));
        host.back();
        // without a site it closes at once
        ARouter.getInstance().build("/com/welvotra/StationDetailActivity").navigation(host.top());
        host.settle();
        assertTrue(ShadowToast.showedToast("siteId为空"));
        // Without siteId the page shows the toast and MainActivity is back on top.
        assertEquals(MainActivity.class, host.top().getClass());

        host.tap("tv_search");
        host.tap("bt_ok");
        host.allow();
        host.type("et_search", "东单");
        host.enter("et_search");
        host.idle();
        host.tapItem("rv_search", 0);
        host.idle();
        // Granting location on the search screen lets the opened station show a real distance.
        assertEquals("东单智能充电站", text(host, "tv_station_name"));
        assertNotEquals("距离0.0km", text(host, "tv_distance"));
        assertEquals("3", text(host, "tv_free_quick_pile_num"));
        assertEquals("4", text(host, "tv_fast_num"));
        // The free and fast counts and the 5 guns are the ones the server holds for this station.
        assertEquals("充电枪(5)", text(host, "rb_pile_details"));

        host.tap("rl_price");
        // The price list has 6 rows.
        assertEquals(6, ((RecyclerView) host.find("rv")).getAdapter().getItemCount());
        host.back();
        host.tap("rl_station_notice");
        assertEquals(SiteNoticeActivity.class, host.top().getClass());
        assertEquals("站内限高2.2米，请文明充电。", text(host, "tv_remark"));
        host.back();
        host.tap("iv_station_img");
        assertEquals(ImagePreviewActivity.class, host.top().getClass());
        host.back();

        // station 101 is a favourite of this user
        assertTrue(((CheckBox) host.find("cb_favorite")).isChecked());
        // Starting from a checked box, two taps cancel and then restore the favourite, each with
        // its own toast.
        host.tap("ll_favorite");
        host.idle();
        assertTrue(ShadowToast.showedToast("取消收藏成功"));
        assertFalse(((CheckBox) host.find("cb_favorite")).isChecked());
        host.tap("ll_favorite");
        host.idle();
        assertTrue(ShadowToast.showedToast("收藏成功"));
        assertTrue(((CheckBox) host.find("cb_favorite")).isChecked());

        host.tapText("分享到微信");
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("UMLog");
        // The last UMLog line carries the share path with id=101, the station opened.
        assertTrue(logs.get(logs.size() - 1).msg.contains("path='pages/stationDetail/stationDetail?id=101'"));
        assertTrue(host.describe().contains("outside the app: Intent { act=android.intent.action.SEND typ=text/plain pkg=com.tencent.mm"));

        // no map app is installed: only the built-in navigation is offered
        host.tap("rv_navigation");
        // The bt_ok and allow steps grant location, and item 0 of lv_buttons is the only
        // navigation offered.
        host.tap("bt_ok");
        host.allow();
        host.tapItem("lv_buttons", 0);
        assertEquals(BaiduNaviInitActivity.class, host.top().getClass());
        // The start is the device location and the end is the station's coordinates.
        assertEquals("起点：我的位置 (39.915000, 116.404000)", text(host, "tv_start"));
        assertEquals("终点：(39.914000, 116.418000)", text(host, "tv_end"));
        host.back();

        // an idle gun asks to plug in and shows the gun again; a plugged-in one starts charging
        host.tap("rb_pile_details");
        // 知道了 closes the notice first, so the gun codes can be tapped.
        host.tapText("知道了");
        host.tapText("1010102");
        assertEquals("当前枪状态为空闲，请您先将充电枪插在您的车辆上", text(host, "tv_msg2"));
        // For the idle gun, tv_btn1 shows the gun's code in tv_msg, and tv_btn2 then leaves that
        // dialog.
        host.tap("tv_btn1");
        host.idle();
        assertEquals("枪编码：1010102", text(host, "tv_msg"));
        host.tap("tv_btn2");
        ((RecyclerView) host.find("rv_pile")).scrollToPosition(1);
        // Gun 1010201 is in the second row of rv_pile, scrolled into view before it is tapped.
        host.settle();
        host.tapText("1010201");
        // The gun that is charging is refused with a message.
        assertEquals("当前枪状态为充电中，请您使用其他充电枪口", text(host, "tv_msg2"));
        host.tap("tv_btn1");
        host.tapText("1010202");
        host.tap("tv_btn1");
        // The plugged-in gun 1010202 opens ChargingBeforeActivity.
        assertEquals(ChargingBeforeActivity.class, host.top().getClass());
    }

    private static String text(Host host, String id) {
        return ((TextView) host.find(id)).getText().toString();
    }
}
