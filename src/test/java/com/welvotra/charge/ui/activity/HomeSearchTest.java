/*
 * Searches stations by name from the home search screen. With location denied the search is
 * refused. With location allowed, the screen lists a header and hot sites, searches a tapped hot
 * name or typed text, empties the list when nothing matches, and restores the hot list on cancel.
 */
package com.welvotra.charge.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welvotra.charge.host.Host;
import com.welvotra.charge.ui.adapter.SearchMultiItem;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Search stations by name, from the hot list or the search box. */
@RunWith(RobolectricTestRunner.class)
public class HomeSearchTest {

    @Test
    public void searchNeedsLocationThenFindsByNameAndSaysWhenNothingMatches() {
        Host host = new Host();
        host.login("13800000000", "abc123");
        host.idle();
        host.tap("tv_search");
        host.tap("bt_ok");
        // With location denied, submitting a search shows only a toast.
        host.deny();
        host.type("et_search", "东单");
        host.enter("et_search");
        assertTrue(ShadowToast.showedToast("请先开启定位权限再进行搜索!"));
        host.back();

        host.tap("tv_search");
        host.tap("bt_ok");
        host.allow();
        host.idle();
        // a header and the five hot sites; tapping one searches its name
        assertEquals(6, items(host).size());
        // Index 1 is the first hot site, because index 0 is the header.
        String hot = items(host).get(1).getSite().getSiteName();
        host.tapItem("rv_search", 1);
        host.idle();
        assertEquals(hot, ((TextView) host.find("et_search")).getText().toString());
        // Searching a hot site's name puts that site first in the results.
        assertEquals(hot, items(host).get(0).getSite().getSiteName());

        host.type("et_search", "前门");
        host.enter("et_search");
        host.idle();
        assertEquals("前门大街快充站", items(host).get(0).getSite().getSiteName());
        host.type("et_search", "上海");
        host.enter("et_search");
        host.idle();
        assertTrue(ShadowToast.showedToast("很抱歉,没有您搜索的站点"));
        // A search with no match empties the list as well as showing the toast.
        assertEquals(0, items(host).size());
        host.tap("tv_search_cancel");
        // Cancel brings back the header and the five hot sites.
        assertEquals(6, items(host).size());
        host.tapItem("rv_search", 1);
        host.idle();
        // Row 0 of the new results is a site, and tapping it opens its detail.
        host.tapItem("rv_search", 0);
        assertEquals(StationDetailActivity.class, host.top().getClass());
    }

    @SuppressWarnings("unchecked")
    private static List<SearchMultiItem> items(Host host) {
        return ((BaseQuickAdapter) ((RecyclerView) host.find("rv_search")).getAdapter()).getData();
    }
}
