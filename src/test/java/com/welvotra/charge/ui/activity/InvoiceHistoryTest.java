/*
 * Requests a personal invoice for one order and reads it back. It follows the history entry, then
 * its detail and the bills it covers, and finally resends it to a new email. The resend form
 * rejects an email without a domain suffix and returns to the detail screen on success.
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

/**
 * A requested invoice shows in the history, its detail and its bills, and is
 * sent again to an email of a valid form.
 */
@RunWith(RobolectricTestRunner.class)
public class InvoiceHistoryTest {

    @Test
    public void requestedInvoiceIsReadBackAndResent() {
        Host host = new Host();
        host.login("13800000000", "abc123");
        host.until(() -> host.top() instanceof MainActivity);
        host.tap("ll_balance");
        host.tap("tv_fapiaoyubaoxiao");
        host.until(() -> host.shows("ll_item_container"));
        // The explanation dialog is opened and closed before any order is chosen.
        host.tap("tv_invoice_des");
        assertEquals("电子发票将发送至您填写的邮箱，纸质发票满200元包邮。", text(host, "tv_content"));
        host.back();
        // One order is invoiced with a personal title, then confirmed in the dialog and on the
        // result screen.
        host.tap("ll_item_container");
        host.tap("btn_next_step");
        host.tap("cb_personal");
        host.type("et_invoice_title", "张三");
        host.type("et_email", "zhangsan@example.com");
        host.tap("btn_submit");
        host.tap("btn_confirm");
        host.until(() -> host.shows("tv_email"));
        host.tap("btn_confirm");

        host.tap("tv_fapiaoyubaoxiao");
        host.until(() -> host.shows("tv_invoice_history"));
        host.tap("tv_invoice_history");
        host.until(() -> host.shows("ll_content"));
        // The history entry shows the one order's 19.95, still being issued.
        assertEquals("19.95", text(host, "tv_money"));
        assertEquals("开票中", text(host, "tv_status"));
        host.tap("ll_content");
        // The detail fills its fields after loading, so the test waits for a title before reading
        // them.
        host.until(() -> text(host, "tv_invoice_title").length() > 0);
        assertEquals("张三", text(host, "tv_invoice_title"));
        assertEquals("zhangsan@example.com", text(host, "tv_email"));
        // One bill belongs to this invoice, and tapping the count opens it.
        assertEquals("所含充电交易(1)", text(host, "tv_total_num"));
        host.tap("ll_total_num");
        host.until(() -> host.shows("tv_site_name"));
        assertEquals("王府井地下停车场充电站", text(host, "tv_site_name"));
        host.back();

        host.tap("btn_send_trade");
        // The resend form starts with the email given when the invoice was requested.
        assertEquals("zhangsan@example.com", text(host, "et_email"));
        host.type("et_email", "li@example");
        host.tap("btn_submit");
        // The resend form has its own wording for a bad email, different from the invoice form's
        // toast.
        assertEquals("邮箱格式有错误, 请检查", ShadowToast.getTextOfLatestToast());
        host.type("et_email", "li@example.com");
        host.tap("btn_submit");
        // A successful resend returns to the invoice detail, and the toast confirms it.
        host.until(() -> host.top() instanceof InvoiceDetailActivity);
        assertTrue(ShadowToast.showedToast("提交成功"));
    }

    private static String text(Host host, String id) {
        return ((TextView) host.find(id)).getText().toString();
    }
}
