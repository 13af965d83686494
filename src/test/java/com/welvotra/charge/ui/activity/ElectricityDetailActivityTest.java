/*
 * Opens the first bill in the order list, follows it to the curve screen, and reads the private
 * xValues and lines fields of two chart views by reflection. Each sample is looked up in a line's
 * value map by its time label.
 */
package com.welvotra.charge.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.welvotra.charge.host.Host;
import com.welvotra.charge.ui.view.FloatTipConfig;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** The curves of a past charge, from its bill. */
@RunWith(RobolectricTestRunner.class)
public class ElectricityDetailActivityTest {

    @Test
    public void billOpensTheSessionsSampledCurves() {
        Host host = new Host();
        host.login("13800000000", "abc123");
        host.advance(2000);
        host.tap("ll_charge_order");
        host.advance(2000);
        host.tapItem("lv_useVoucher", 0);
        host.advance(2000);
        host.tap("tv_go_electricityDetail");
        host.advance(2000);
        assertEquals(ElectricityDetailActivity.class, host.top().getClass());

        List<String> times = ReflectionHelpers.getField(host.find("chartView1"), "xValues");
        List<FloatTipConfig> soc = ReflectionHelpers.getField(host.find("chartView1"), "lines");
        List<FloatTipConfig> temperatures = ReflectionHelpers.getField(host.find("chartView4"), "lines");
        // More than 60 time labels means the session's samples reach the chart, not only a few
        // points.
        assertTrue(times.size() > 60);
        // The first line's value at the last time label exceeds its value at the first, so the
        // curve rises over the session.
        assertTrue(soc.get(0).getValueMap().get(times.get(times.size() - 1)) > soc.get(0).getValueMap().get(times.get(0)));
        // The temperature chart, chartView4, carries two lines.
        assertEquals(2, temperatures.size());
    }
}
