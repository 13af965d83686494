/*
 * Checks the favourite stations list in two ways of removing an entry. The rows are read from the
 * list's adapter through favourites, so the asserts see the data behind the list. The location
 * permission is granted first, and the two stations then come back nearest first. One is removed
 * with its heart icon and a confirm, the other by cancelling the favourite on the station's own
 * page.
 */
package com.welvotra.charge.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welvotra.charge.data.network.model.CollectList;
import com.welvotra.charge.host.Host;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** My favourite stations, removed from the list or from a station's page. */
@RunWith(RobolectricTestRunner.class)
public class MyFavorTest {

    @Test
    public void favouritesNearestFirstAndRemovedFromListOrStation() {
        Host host = new Host();
        host.login("13800000000", "abc123");
        host.idle();
        host.tap("ll_collection");
        host.tap("bt_ok");
        // Location is granted so the stations can be ordered by distance, which the two title
        // checks rely on.
        host.allow();
        host.idle();
        assertEquals("前门大街快充站", favourites(host).get(0).getTitle());
        assertEquals("东单智能充电站", favourites(host).get(1).getTitle());

        host.tap("iv_favorite");
        host.tapText("确定");
        host.idle();
        assertTrue(ShadowToast.showedToast("取消收藏成功"));
        // Of the two favourites, one is left after the cancel.
        assertEquals(1, favourites(host).size());

        // cancelled on the station's page, it leaves the list when the page closes
        host.tapItem("rv_myFavorite", 0);
        host.idle();
        host.tap("ll_favorite");
        host.idle();
        // The list is checked only after the station page closes and MyFavorActivity is back on
        // top, because that is when the cancelled station drops out of the list.
        host.back();
        host.idle();
        assertEquals(MyFavorActivity.class, host.top().getClass());
        assertEquals(0, favourites(host).size());
    }

    /**
     * Takes the rows from the RecyclerView's adapter rather than the drawn views. The raw
     * BaseQuickAdapter cast is why unchecked is suppressed.
     */
    @SuppressWarnings("unchecked")
    private static List<CollectList.ListsBean> favourites(Host host) {
        return ((BaseQuickAdapter) ((RecyclerView) host.find("rv_myFavorite")).getAdapter()).getData();
    }
}
