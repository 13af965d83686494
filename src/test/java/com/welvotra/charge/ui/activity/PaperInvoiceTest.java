/*
 * Fills a company paper invoice form, picks a region, and checks that submit is enabled only once
 * every company field holds text. The first request carries a bad phone and is refused by the
 * server. The phone is then mended and the request sent again. text reads a TextView by id and is
 * used for the region shown on the form and on the confirm screen.
 */
package com.welvotra.charge.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.welvotra.charge.host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Request a paper invoice with a region from the picker; a company title needs all the
 * company fields, and a refused request leaves the form free to mend and send again.
 */
@RunWith(RobolectricTestRunner.class)
public class PaperInvoiceTest {

    @Test
    public void companyPaperInvoiceIsSentAfterAMend() {
        Host host = new Host();
        host.login("13800000000", "abc123");
        host.until(() -> host.top() instanceof MainActivity);
        host.tap("ll_balance");
        host.tap("tv_fapiaoyubaoxiao");
        host.until(() -> host.shows("ll_item_container"));
        host.tap("ll_item_container");
        host.tap("btn_next_step");
        // Tab 1 is the company title, which adds the company fields the button waits for.
        host.tapItem("tabLayout", 1);

        host.type("et_invoice_title", "北京维沃科技有限公司");
        host.type("et_tax_no", "91110101MA01234567");
        host.type("et_addressee", "张三");
        // 12345 is not a valid phone, but the form lets it through; the server's refusal below
        // depends on it.
        host.type("et_phone", "12345");
        host.tap("ll_select_place");
        // Confirming the picker at once keeps its first region, 北京市 北京市 东城区.
        host.tap("tv_confirm");
        assertEquals("北京市 北京市 东城区", text(host, "tv_shengshiqu"));
        host.type("et_address", "东单北大街1号");
        host.type("et_email", "zhangsan@example.com");
        // With the register address, company phone, bank and account still empty, submit stays
        // disabled.
        assertFalse(host.find("btn_submit").isEnabled());
        host.type("et_register_address", "北京市东城区东单北大街1号");
        host.type("et_companyPhone", "010-65550101");
        host.type("et_companyMsg", "工商银行东单支行");
        host.type("et_companyAccount", "0200001234567890");
        assertTrue(host.find("btn_submit").isEnabled());
        // Typing the e-mail again leaves the button enabled, so re-entering a field does not reset
        // the check.
        host.type("et_email", "zhangsan@example.com");
        assertTrue(host.find("btn_submit").isEnabled());

        host.tap("btn_submit");
        assertEquals("北京市 北京市 东城区", text(host, "tv_region"));
        host.tap("btn_confirm");
        // The toast asks for a correct phone, and every dialog shown is closed, so the form is
        // free to mend.
        host.until(() -> "请填写正确的联系电话".equals(ShadowToast.getTextOfLatestToast()));
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog.isShowing());
        }

        host.type("et_phone", "13800000000");
        host.tap("btn_submit");
        host.tap("btn_confirm");
        // The confirm screen shows tv_email, and confirming it returns to MyBalanceActivity.
        host.until(() -> host.shows("tv_email"));
        host.tap("btn_confirm");
        assertEquals(MyBalanceActivity.class, host.top().getClass());
    }

    private static String text(Host host, String id) {
        return ((TextView) host.find(id)).getText().toString();
    }
}
