/*
 * Drives one logged-in account through its wallet with a Host that taps views by id, types into
 * fields and reads toasts, and checks each step against the server the Host exposes. The steps
 * share one balance and must run in this order. The 50 yuan top-up turns the 200.00 shown first
 * into the 250.00 read later, and the details and coupon checks then read what that top-up and the
 * account already hold. The automatic-payment check at the end only passes if the screen keeps its
 * choices between visits.
 */
package com.welvotra.charge.ui.activity;

import static com.welvotra.charge.ui.activity.ChargeRecordActivityTest.balance;
import static com.welvotra.charge.ui.activity.ChargeRecordActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.CompoundButton;

import com.alipay.sdk.app.PayTask;
import com.welvotra.charge.host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The wallet, a top-up, the details, the coupons and the automatic payment settings. */
@RunWith(RobolectricTestRunner.class)
public class MyBalanceActivityTest {

    @Test
    public void walletTopUpDetailsCouponsAndAutomaticPayment() throws Exception {
        Host host = new Host();
        host.login("13800000000", "abc123");
        // Advances the clock by 3000 so the main screen's delayed work has run before the wallet
        // entry is tapped.
        host.advance(3000);
        host.tap("ll_balance");
        assertEquals("账户ID : 60010001", text(host, "tv_userid"));
        assertEquals("200.00", text(host, "tv_zhanghuyue"));
        assertTrue(host.describe().contains("2张可用"));

        host.tap("btn_chongzhi");
        // The toast that follows shows tv_pay2 picks WeChat Pay, which is refused on a device
        // without it before any amount is checked.
        host.tap("tv_pay2");
        host.tap("btn_recharge");
        assertEquals("请安装微信后再使用微信支付", ShadowToast.getTextOfLatestToast());
        host.type("et_1", "10001");
        host.tap("btn_recharge");
        assertEquals("输入金额大于10000，请重新输入", ShadowToast.getTextOfLatestToast());
        // 10001 is one above the 10000 limit named in the toast, and no prepay order exists, so
        // the amount is refused before the server is asked.
        assertNull(host.server().lastPrepayOrderNo("13800000000"));
        // The Alipay stand-in answers unpaid: the order is made, the balance stays.
        host.type("et_1", "10000");
        host.tap("cb_select_2");
        host.tap("btn_recharge");
        assertEquals("支付已取消", ShadowToast.getTextOfLatestToast());
        assertEquals(RechargeActivity.class, host.top().getClass());
        // The balance helper reads 20000 for the 200.00 shown earlier, so a cancelled payment has
        // left it unchanged.
        assertEquals(20000, balance(host));
        // Paid: the screen closes, and the server credits the balance once it hears of the payment.
        // An emptied field pays the first preset, 50 yuan.
        PayTask.setNextResultForTest("9000");
        host.type("et_1", "");
        // With the next PayTask result set to 9000 the payment counts as done, so the recharge
        // screen closes back to MyBalanceActivity.
        host.tap("btn_recharge");
        assertEquals(MyBalanceActivity.class, host.top().getClass());
        // The balance is only credited when the server hears of the payment, so the order is
        // marked paid and the wallet reopened to read 250.00 = 200.00 + 50.
        host.server().markPaid(host.server().lastPrepayOrderNo("13800000000"));
        host.back();
        host.tap("ll_balance");
        assertEquals("250.00", text(host, "tv_zhanghuyue"));

        host.tap("tv_mingxi");
        assertEquals("充值", text(host, "tv_status"));
        assertEquals("+50.00", text(host, "tv_money"));
        host.back();

        host.tap("tv_coupon");
        assertEquals("新用户5元券", text(host, "tv_couponName"));
        assertEquals("¥5", text(host, "tv_discounts"));
        // After rl_3 is tapped the first coupon shown is a different one, the 3 yuan coupon.
        host.tap("rl_3");
        assertEquals("3元抵用券", text(host, "tv_couponName"));
        host.back();

        host.tap("tv_withhold");
        host.tap("switch_withhold");
        host.tap("rb_price");
        host.tap("rb_balance");
        host.back();
        // Leaving and reopening the screen shows that all three choices were kept, not just drawn.
        host.tap("tv_withhold");
        assertTrue(((CompoundButton) host.find("switch_withhold")).isChecked());
        assertTrue(((CompoundButton) host.find("rb_price")).isChecked());
        assertTrue(((CompoundButton) host.find("rb_balance")).isChecked());
    }
}
