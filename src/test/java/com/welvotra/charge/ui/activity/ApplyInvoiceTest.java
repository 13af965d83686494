/*
 * Drives the invoice order list from the balance screen: it toggles one order, feeds summaries
 * straight into the activity, then selects all and moves on to the submit form. Every check tracks
 * one rule. The next-step button is enabled only when the selected total reaches the minimum shown
 * in tv_lowest_money, 10.00.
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

/** Choose the paid orders to invoice; Next needs a total of at least the server's minimum. */
@RunWith(RobolectricTestRunner.class)
public class ApplyInvoiceTest {

    @Test
    public void chosenOrdersGoToTheInvoiceForm() {
        Host host = new Host();
        host.login("13800000000", "abc123");
        host.until(() -> host.top() instanceof MainActivity);
        host.tap("ll_balance");
        host.tap("tv_fapiaoyubaoxiao");
        host.until(() -> host.shows("ll_item_container"));
        assertEquals("最低开票金额为10.00元", text(host, "tv_lowest_money"));
        // No order is selected yet, so the total is zero and below the minimum.
        assertFalse(host.find("btn_next_step").isEnabled());

        host.tap("ll_item_container");
        assertEquals("1个充电记录 共19.95元 ", text(host, "tv_total_price"));
        assertTrue(host.find("btn_next_step").isEnabled());
        // Tapping the same row again deselects it, which drops the total back to zero.
        host.tap("ll_item_container");
        assertFalse(host.find("btn_next_step").isEnabled());

        ApplyInvoiceActivity apply = (ApplyInvoiceActivity) host.top();
        // 9.99 is just under the 10.00 minimum and 10 is exactly on it, so these two calls show
        // that the limit is inclusive.
        apply.onSummaryChanged(1, 9.99f);
        assertFalse(host.find("btn_next_step").isEnabled());
        apply.onSummaryChanged(1, 10f);
        assertTrue(host.find("btn_next_step").isEnabled());

        host.tap("cb_select_all");
        assertEquals("3个充电记录 共138.16元 ", text(host, "tv_total_price"));
        host.tap("btn_next_step");
        assertEquals(SubmitInvoiceActivity.class, host.top().getClass());
        // The submit form receives the select-all total, 138.16, without the count or unit text
        // the list shows.
        assertEquals("138.16", text(host, "tv_invoice_money"));
    }

    private static String text(Host host, String id) {
        return ((TextView) host.find(id)).getText().toString();
    }
}
