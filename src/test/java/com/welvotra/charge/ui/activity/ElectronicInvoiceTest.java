/*
 * Requests an electronic invoice for one order. It first checks when the submit button is enabled,
 * then the company tax number and the email form check on submit. Finally it confirms twice and
 * returns to the invoice list, where the invoiced order is gone.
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

/** Request an electronic invoice; a company title needs a tax number, the email a valid form. */
@RunWith(RobolectricTestRunner.class)
public class ElectronicInvoiceTest {

    @Test
    public void invoicedOrderLeavesTheList() {
        Host host = new Host();
        host.login("13800000000", "abc123");
        host.until(() -> host.top() instanceof MainActivity);
        host.tap("ll_balance");
        host.tap("tv_fapiaoyubaoxiao");
        host.until(() -> host.shows("ll_item_container"));
        host.tap("ll_item_container");
        host.tap("btn_next_step");

        host.type("et_invoice_title", "北京维沃科技有限公司");
        // An email without a domain suffix does not disable submit; its form is only checked when
        // submit is tapped.
        host.type("et_email", "finance@welvotra");
        // No title type is chosen yet, so submit stays disabled despite the filled fields.
        assertFalse(host.find("btn_submit").isEnabled());
        host.tap("cb_personal");
        assertTrue(host.find("btn_submit").isEnabled());
        String content = text(host, "et_invoice_content");
        // Clearing the invoice content disables submit, and restoring the saved text enables it
        // again, so the content must not be empty.
        host.type("et_invoice_content", "");
        assertFalse(host.find("btn_submit").isEnabled());
        host.type("et_invoice_content", content);
        assertTrue(host.find("btn_submit").isEnabled());
        host.tap("cb_company");
        // The company type needs a tax number. Filling it here leaves the email as the only fault
        // on this submit.
        host.type("et_tax_no", "91110101MA01234567");
        host.tap("btn_submit");
        assertEquals("请输入正确的邮箱地址!", ShadowToast.getTextOfLatestToast());
        // The rejected submit stops before the confirmation dialog opens.
        assertFalse(host.shows("btn_confirm"));

        host.type("et_email", "finance@welvotra.cn");
        host.tap("btn_submit");
        assertEquals("单位", text(host, "tv_title_type"));
        // 19.95 is the one order selected, the same amount ApplyInvoiceTest shows for a single
        // record.
        assertEquals("19.95元", text(host, "tv_invoice_money"));
        host.tap("btn_confirm");
        host.until(() -> host.shows("tv_email"));
        assertEquals("finance@welvotra.cn", text(host, "tv_email"));
        host.tap("btn_confirm");
        assertEquals(MyBalanceActivity.class, host.top().getClass());

        host.tap("tv_fapiaoyubaoxiao");
        host.until(() -> host.shows("ll_item_container"));
        // The first row now belongs to another site, since the invoiced order has left the list.
        assertEquals("金融街购物中心充电站", text(host, "tv_site_name"));
    }

    private static String text(Host host, String id) {
        return ((TextView) host.find(id)).getText().toString();
    }
}
