/*
 * Pays one charge's bill under three conditions on one account. A balance set too low on the
 * server is refused, and the bill stays unpaid. With the balance raised, a 5 yuan coupon is
 * chosen, the voucher discount stays non-zero, and the balance drops by exactly the amount the
 * bill shows. The bill then reads as paid and hides its pay area. A second charge's bill is opened
 * after the server stops; the screen stays on RecordPayConfirmActivity, and the link to the
 * charge's details does nothing.
 */
package com.welvotra.charge.ui.activity;

import static com.welvotra.charge.ui.activity.ChargeRecordActivityTest.balance;
import static com.welvotra.charge.ui.activity.ChargeRecordActivityTest.charge;
import static com.welvotra.charge.ui.activity.ChargeRecordActivityTest.payable;
import static com.welvotra.charge.ui.activity.ChargeRecordActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.view.View;

import com.welvotra.charge.R;
import com.welvotra.charge.host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The bill's payment rules: a short balance refuses it; an amount coupon that shares keeps the
 * vouchers; a bill that can't be loaded offers nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordPayConfirmActivityTest {

    @Test
    public void shortBalanceRefusedThenSharedCouponWithVouchersPaysWhatTheBillShows() throws Exception {
        System.setProperty("welvotra.server.speed", "36000");
        Host host = new Host();
        host.login("13800000000", "abc123");
        host.advance(3000);
        // Makes a finished charge whose bill is then opened from the charge records.
        charge(host, 0);
        // A balance of 100 is set directly on the server so the bill can't be covered.
        host.server().setBalance("13800000000", 100);

        host.tap("ll_charge_order");
        host.tapItem("lv_useVoucher", 0);
        host.tap("pay_detail_pay_btn");
        assertEquals("账户余额不足，请先充值", ShadowToast.getTextOfLatestToast());
        assertEquals(ChargeRecordActivity.class, host.top().getClass());
        // The refused payment leaves the record unpaid and the records screen on top.
        assertEquals("待支付", text(host, "tv_status"));

        host.server().setBalance("13800000000", 20000);
        host.tapItem("lv_useVoucher", 0);
        host.tap("ll_youhuiquan");
        host.tapItem("lv_useVoucher", 0);
        assertEquals("-￥ 5.0", text(host, "tv_youhuimoney"));
        // The voucher discount is still applied next to the coupon, so the coupon shares with the
        // vouchers.
        assertNotEquals("-￥ 0.0", text(host, "tv_voucherMoney"));
        // payable reads the amount shown after both discounts, and the balance must drop by
        // exactly that; a due of 1500 would leave 20000 - 1500 = 18500.
        long due = payable(host);
        host.tap("pay_detail_pay_btn");
        assertEquals(20000 - due, balance(host));

        host.tapItem("lv_useVoucher", 0);
        assertEquals("已支付", text(host, "tv_pay_status"));
        // A paid bill hides its pay area, rl_pay.
        assertEquals(View.GONE, host.top().findViewById(R.id.rl_pay).getVisibility());

        // A bill that can't be loaded (the network is gone) is not shown, and the link to its
        // charge's details does nothing.
        charge(host, 0);
        // Returns to the main screen so the second bill is opened from the charge records again.
        while (!(host.top() instanceof MainActivity)) {
            host.back();
        }
        host.tap("ll_charge_order");
        // The server is stopped before the row is tapped, so loading the bill fails.
        host.server().stop();
        host.tapItem("lv_useVoucher", 0);
        host.tap("tv_go_electricityDetail");
        assertEquals(RecordPayConfirmActivity.class, host.top().getClass());
    }
}
