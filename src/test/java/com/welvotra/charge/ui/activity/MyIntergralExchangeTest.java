/*
 * Opens the points exchange screen by name and uses row 2, a coupon with none left, to show that
 * its rule and exchange views open nothing. It then exchanges a coupon through the shown dialogs
 * and finds the new coupon in the wallet. The until calls wait for each screen or toast to appear
 * before the test reads it, and text reads one view inside a laid-out list row.
 */
package com.welvotra.charge.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.ListView;
import android.widget.TextView;

import com.welvotra.charge.R;
import com.welvotra.charge.host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Exchange points for a coupon; a coupon that can't be exchanged opens nothing. */
@RunWith(RobolectricTestRunner.class)
public class MyIntergralExchangeTest {

    @Test
    public void exchangedCouponJoinsTheWallet() {
        Host host = new Host();
        host.login("13800000000", "abc123");
        // The exchange screen is started only once the logged-in main screen is on top.
        host.until(() -> host.top() instanceof MainActivity);
        host.start("MyIntergralExchangeActivity");
        host.until(() -> host.shows("tv_7"));
        ListView list = (ListView) host.find("lv_useVoucher");
        // Row 2 shows 余0张, no coupons left, which is why its clicks below must open nothing.
        assertEquals("积分/张   余0张", text(list, 2, R.id.tv_5));
        list.getChildAt(2).findViewById(R.id.tv_6).performClick();
        list.getChildAt(2).findViewById(R.id.tv_7).performClick();
        host.settle();
        // Neither the rule dialog nor the exchange buttons appeared for the sold-out coupon.
        assertFalse(host.shows("tv_rule"));
        assertFalse(host.shows("lv_buttons"));

        host.tap("tv_6");
        assertEquals("满10元可用，全部费用可抵扣，有效期30天。", ((TextView) host.find("tv_rule")).getText().toString());
        host.tap("tv_close");
        host.tap("tv_7");
        // Item 0 of lv_buttons confirms the exchange, and the toast then points to the wallet's
        // coupon list, which the rest of the test opens.
        host.tapItem("lv_buttons", 0);
        host.until(() -> "兑换成功，请在我的钱包>>优惠券中查看".equals(ShadowToast.getTextOfLatestToast()));

        host.back();
        host.tap("ll_balance");
        host.tap("tv_coupon");
        host.until(() -> host.shows("tv_couponName"));
        list = (ListView) host.find("lv_useVoucher");
        // The exchanged coupon now fills row 2 of the wallet's coupon list.
        assertEquals("5元充电抵用券", text(list, 2, R.id.tv_couponName));
    }

    /**
     * getChildAt counts only the rows that are laid out, so row must be one that is on screen.
     */
    private static String text(ListView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }
}
