/*
 * Logs in, opens the mine tab and its car list, checks the single stored car by its plate, then
 * long-presses that row and confirms the dialog, after which the list shows its empty text.
 */
package com.welvotra.charge.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.welvotra.charge.host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** List my cars and delete one with a long press. */
@RunWith(RobolectricTestRunner.class)
public class MyCarsTest {

    @Test
    public void carIsListedThenDeleted() {
        Host host = new Host();
        host.login("13800000000", "abc123");
        host.advance(3000);
        // Item 2 of the bottom bar is the tab that holds ll_mine_car.
        host.tapItem("layout_bottom_bar", 2);
        host.tap("ll_mine_car");
        host.advance(2000);
        assertEquals("京A12345", ((TextView) host.find("tv_licenseNumber")).getText().toString());
        host.longTapItem("rv_charging_car", 0);
        host.tap("button1");
        // The delete goes to the server, so time is advanced before the toast and the empty-list
        // text are checked.
        host.advance(2000);
        assertTrue(ShadowToast.showedToast("删除成功"));
        assertTrue(host.describe().contains("暂无充电车辆..."));
    }
}
