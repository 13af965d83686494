package com.welvotra.charge.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.RadioButton;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welvotra.charge.data.datasource.MemoryDataStore;
import com.welvotra.charge.data.network.model.SearchBySiteName;
import com.welvotra.charge.host.Host;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The station map with its clusters, the nearby and free lists, filters. */
@RunWith(RobolectricTestRunner.class)
public class ChargeMapTest {

    @Test
    public void mapClustersListsAndFilters() {
        Host host = new Host();
        host.login("13800000000", "abc123");
        host.idle();
        host.tap("ll_charge_map");
        host.tap("bt_ok");
        host.allow();
        host.idle();
        ChargeMapActivity screen = (ChargeMapActivity) host.top();
        BaiduMap map = screen.mMapView.getMap();
        // the device's position is kept for the site queries and the map's location dot
        assertEquals(39.915, MemoryDataStore.getInstance().getDbLocation().getLatitude(), 1e-9);

        // zoomed out, the six Beijing sites are one group; tapping it zooms in on it
        map.setMapStatus(MapStatusUpdateFactory.zoomTo(8));
        host.settle();
        assertEquals(2, map.getMarkers().size());
        Marker beijing = map.getMarkers().get(0);
        for (Marker m : map.getMarkers()) {
            beijing = m.getPosition().latitude > beijing.getPosition().latitude ? m : beijing;
        }
        map.performMarkerClick(beijing);
        host.settle();
        assertEquals(10, map.getMapStatus().zoom, 0);
        map.setMapStatus(MapStatusUpdateFactory.zoomTo(19));
        host.settle();
        assertEquals(7, map.getMarkers().size());
        host.tapMarker("bmapView", 0);
        assertEquals(StationDetailActivity.class, host.top().getClass());
        host.back();

        // the list: nearest first, then only sites with an idle gun
        host.tap("ll_switch");
        host.idle();
        List<SearchBySiteName.ListsBean> rows = rows(screen);
        assertEquals(7, rows.size());
        assertTrue(Double.parseDouble(rows.get(0).getDistance()) > 0);
        for (int i = 1; i < rows.size(); i++) {
            assertTrue(Double.parseDouble(rows.get(i - 1).getDistance()) <= Double.parseDouble(rows.get(i).getDistance()));
        }
        host.tap("rb_free");
        host.idle();
        assertTrue(rows(screen).size() < 7);
        for (SearchBySiteName.ListsBean row : rows(screen)) {
            assertEquals(1, row.getIntState());
        }
        host.tapItem("recycler", 0);
        assertEquals(StationDetailActivity.class, host.top().getClass());
        host.back();

        // a voltage forces fast charge; slow charge then clears and locks the voltages
        host.tap("rb_filter");
        host.tap("rb_24v");
        assertTrue(((RadioButton) host.find("rb_quick")).isChecked());
        host.tap("rb_slow");
        assertFalse(((RadioButton) host.find("rb_24v")).isChecked());
        assertFalse(host.find("rb_24v").isEnabled());
        host.tap("btn_confirm");
        host.idle();
        List<String> names = new ArrayList<>();
        for (SearchBySiteName.ListsBean row : rows(screen)) {
            assertTrue(row.getSlowNum() > 0);
            names.add(row.getSiteName());
        }
        assertTrue(names.contains("西单商场内部充电站"));

        // from the map, the filter goes to the markers: one site is not open to the public
        host.tap("ll_switch");
        host.tap("tv_shai_xuan");
        host.tap("rb_notOpening");
        host.tap("btn_confirm");
        host.idle();
        assertEquals(1, map.getMarkers().size());
    }

    @SuppressWarnings("unchecked")
    private static List<SearchBySiteName.ListsBean> rows(ChargeMapActivity screen) {
        return ((BaseQuickAdapter) screen.recyclerView.getAdapter()).getData();
    }
}
