/*
 * Logs in, opens the car list from the third tab and adds a car with a province, a brand and a
 * model picked from lists and confirmed with button1. The add button stays disabled until a plate
 * is typed; the server refuses B8 with a toast and the screen stays open, while B88888 is added to
 * the list. It then edits a listed car from A12345 to A54321.
 */
package com.welvotra.charge.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.welvotra.charge.host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Add a car with a province, plate, and a brand and model from the server's list,
 * then edit one. The add button waits for the model and the plate; a plate the server refuses
 * keeps the screen open.
 */
@RunWith(RobolectricTestRunner.class)
public class AddCarTest {

    @Test
    public void carIsAddedThenEdited() {
        Host host = new Host();
        host.login("13800000000", "abc123");
        host.advance(3000);
        host.tapItem("layout_bottom_bar", 2);
        host.tap("ll_mine_car");
        host.advance(2000);
        host.tap("btn_add_car");
        host.tap("tv_select_num");
        // Position 2 of the province list gives the 沪 checked below.
        host.tapItem("rv_brand_name", 2);
        host.tap("rl_select_car_brand");
        host.advance(2000);
        // Brand position 3 and model position 1 give the brand and model text asserted after
        // button1.
        host.tapItem("listview_brand", 3);
        host.tapItem("rv_card_model", 1);
        host.tap("button1");
        assertEquals("特斯拉 • Model Y", text(host, "tv_card_model"));
        assertEquals("沪", text(host, "tv_select_num"));
        assertFalse(host.find("btn_add_car").isEnabled());
        // Two characters are enough to enable the button; the length is checked only after the
        // tap, by the server's answer.
        host.type("et_input_car_num", "B8");
        assertTrue(host.find("btn_add_car").isEnabled());
        host.tap("btn_add_car");
        host.advance(2000);
        assertEquals("请输入正确的车牌号", ShadowToast.getTextOfLatestToast());
        assertEquals(AddChargingCarActivity.class, host.top().getClass());
        host.type("et_input_car_num", "B88888");
        host.tap("btn_add_car");
        host.advance(2000);
        assertTrue(ShadowToast.showedToast("添加成功"));
        assertTrue(host.describe().contains("tv_licenseNumber: 沪B88888"));

        // The editor opens with A12345 in the plate field, not the plate just added.
        host.tap("iv_editor");
        assertEquals("A12345", text(host, "et_input_car_num"));
        // Clearing the plate disables the button again.
        host.type("et_input_car_num", "");
        assertFalse(host.find("btn_add_car").isEnabled());
        host.type("et_input_car_num", "A54321");
        host.tap("btn_add_car");
        host.advance(2000);
        assertTrue(ShadowToast.showedToast("修改成功"));
        // The edited plate is listed with its province prefix.
        assertEquals("京A54321", text(host, "tv_licenseNumber"));
    }

    /**
     * Reads the shown text of the view with that id; the cast fails if the view is not a TextView.
     */
    private static String text(Host host, String id) {
        return ((TextView) host.find(id)).getText().toString();
    }
}
