/*
 * Builds an order history through the server API. It then checks in the UI that the order list
 * loads ten rows a page, and that a bill takes either a coupon or vouchers but not both before it
 * is paid from the balance. The static helpers are shared with BalanceRefundActivityTest. charge
 * runs a session until the server reports it finished and returns the order id, while balance and
 * payable read amounts in fen.
 */
package com.welvotra.charge.ui.activity;

import static org.junit.Assert.assertEquals;

import android.widget.AbsListView;
import android.widget.TextView;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.welvotra.charge.common.widget.LoadMoreListView;
import com.welvotra.charge.host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The order list ten a page, a bill with a coupon or vouchers, paid from the balance. */
@RunWith(RobolectricTestRunner.class)
public class ChargeRecordActivityTest {
    /**
     * One shared mapper parses every API reply in this class and in the tests that import its
     * helpers.
     */
    static final ObjectMapper JSON = new ObjectMapper();

    @Test
    public void pagesOrdersThenPaysABillWithACouponOrVouchers() throws Exception {
        // The property is set before the Host is built, so it is already in place when the Host
        // starts.
        System.setProperty("welvotra.server.speed", "36000");
        Host host = new Host();
        host.login("13800000000", "abc123");
        host.advance(3000);
        // Eight charges capped at 100 fen are each paid at once, and one more is left unpaid
        // below. After scrolling, the list reaches 12 rows.
        for (int i = 0; i < 8; i++) {
            // couponId=0 and an empty cashCouponIds pay each bill from the balance with no coupon
            // or voucher ids.
            host.api("/access/balancePayBill", "couponId=0&cashCouponIds=&id=" + charge(host, 100));
        }
        // A quota of 0 lets the charge run until it stops on its own. This unpaid bill is the one
        // opened from the top of the list, and its service fee and total, both in fen, feed the
        // discount check.
        JsonNode bill = JSON.readTree(host.api("/access/getOrderDetail", "id=" + charge(host, 0))).at("/data/detail");
        int service = bill.get("realPayServiceMoney").asInt(), total = bill.get("totalMoney").asInt();

        host.tap("ll_charge_order");
        LoadMoreListView list = (LoadMoreListView) host.find("lv_useVoucher");
        // Footer views are subtracted so only order rows are counted; the first page holds ten.
        assertEquals(10, list.getCount() - list.getFooterViewsCount());
        list.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_FLING);
        // Scrolling half a list height at a time until the last row is visible reaches the end of
        // the first page, after which settle lets the next page load.
        while (list.getLastVisiblePosition() < list.getCount() - 1) {
            list.scrollListBy(list.getHeight() / 2);
        }
        host.settle();
        assertEquals(12, list.getCount() - list.getFooterViewsCount());

        host.tapItem("lv_useVoucher", 0);
        assertEquals("待支付", text(host, "tv_pay_status"));
        assertEquals("1号枪/快充", text(host, "tv_gun_info"));
        assertEquals("北京市北京市东城区东单北大街1号", text(host, "tv_address"));
        // 服务费8折券 does not go with vouchers: they are dropped, and 20 % of the service fee is taken off.
        host.tap("ll_youhuiquan");
        host.tapItem("lv_useVoucher", 1);
        assertEquals("-￥ 0.0", text(host, "tv_voucherMoney"));
        // The coupon takes 20 % of the service fee off the total, rounded to whole fen. For
        // example, a service fee of 1234 gives 1234 * 20 / 100.0 = 246.8, so 247 comes off.
        assertEquals(total - Math.round(service * 20 / 100.0), payable(host));
        // Picking a voucher drops that coupon again.
        host.tap("ll_daijinquan");
        host.tapItem("lv_useVoucher", 0);
        host.tap("btn_notUse");
        assertEquals("-￥ 0.0", text(host, "tv_youhuimoney"));
        // The shown amount and the server balance are captured just before paying, so the last
        // check proves that exactly the shown amount was debited.
        long due = payable(host), before = balance(host);

        host.tap("pay_detail_pay_btn");
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals(ChargeRecordActivity.class, host.top().getClass());
        assertEquals(before - due, balance(host));
    }

    /** Charges at gun 1010101 through the server until it stops (at the quota in fen, or full); returns the order id. */
    static int charge(Host host, int quota) throws Exception {
        // The session id from chargeStart is the key for polling the order.
        String sid = JSON.readTree(host.api("/access/chargeStart", "interId=1010101&quotaMoney=" + quota)).at("/data/sid").asText();
        JsonNode bill;
        // Polls every 100 ms and treats status 1 as the end of the charge. Only then does the
        // detail carry the order id.
        do {
            Thread.sleep(100);
            bill = JSON.readTree(host.api("/access/getOrderBySid", "sid=" + sid)).get("data");
        } while (bill.get("status").asInt() != 1);
        return bill.at("/detail/id").asInt();
    }

    static long balance(Host host) throws Exception {
        // Reads the balance from the server rather than from any screen, in fen.
        return JSON.readTree(host.api("/access/getBalance", "")).at("/data/balance").asLong();
    }

    /** The amount payable the bill shows, in fen. */
    static long payable(Host host) {
        // Converts the shown yuan text to fen. For example, "123.45" gives 12345, and rounding
        // absorbs a product such as 12344.999999.
        return Math.round(Double.parseDouble(text(host, "pay_detail_money")) * 100);
    }

    static String text(Host host, String id) {
        return ((TextView) host.find(id)).getText().toString();
    }
}
