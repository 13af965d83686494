/*
 * Gives the account a second car through the loader, then opens the charge screen for gun 1010101.
 * It checks that the car picked from the list replaces the preselected one and is the car shown
 * once charging starts.
 */
package com.welvotra.charge.ui.activity;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.welvotra.charge.data.network.loader.AddUserCarLoader;
import com.welvotra.charge.host.Host;
import com.welvotra.charge.ui.activity.charge.activity.ChargingProcessListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Choose which of the user's cars to charge. */
@RunWith(RobolectricTestRunner.class)
public class ChargingCarListActivityTest {

    @Test
    public void chosenCarReplacesTheLastOneAndIsCharged() {
        Host host = new Host();
        host.login("13800000000", "abc123");
        host.advance(2000);
        // The loader is driven directly instead of through the UI to add 京B67890; the 2000 ms
        // advance lets its request complete.
        AddUserCarLoader loader = new AddUserCarLoader();
        loader.setRequestParams("Model Y", "特斯拉", "京B67890");
        loader.reload();
        host.advance(2000);

        host.route("/com/welvotra/inputPileCode");
        host.type("code_edit", "1010101");
        host.tap("link_button");
        host.advance(2000);
        // The car just added is the one preselected, so picking from the list has a visible
        // effect.
        assertEquals("京B67890", text(host, "tv_chepai"));
        host.tap("tv_chepai");
        assertEquals(ChargingCarListActivity.class, host.top().getClass());
        host.tap("rl_item_car");
        // Tapping a car row returns to the charge screen with 京A12345 in place of the added car.
        assertEquals("京A12345", text(host, "tv_chepai"));

        host.tap("rl_charge");
        host.await(ChargingProcessListActivity.class);
        assertEquals(ChargingProcessListActivity.class, host.top().getClass());
        // The charging screen carries the plate that was picked, not the one first shown.
        assertEquals("京A12345", text(host, "tv_licenseNumber"));
    }

    private static String text(Host host, String id) {
        return ((TextView) host.find(id)).getText().toString();
    }
}
