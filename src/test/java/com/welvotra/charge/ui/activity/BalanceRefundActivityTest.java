/*
 * Walks through balance refunds on one signed-in session. It covers the refund screen and its
 * explanation dialog, the WeChat choice that detours to binding, and the Alipay name and account
 * checks. It ends with a refund refused while a charge is running. Balances are read from the
 * server in fen through the helpers shared with ChargeRecordActivityTest.
 */
package com.welvotra.charge.ui.activity;

import static com.welvotra.charge.ui.activity.ChargeRecordActivityTest.balance;
import static com.welvotra.charge.ui.activity.ChargeRecordActivityTest.text;
import static org.junit.Assert.assertEquals;

import com.welvotra.charge.host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A balance refund, with the checks on the name and the Alipay account, and none while charging. */
@RunWith(RobolectricTestRunner.class)
public class BalanceRefundActivityTest {

    @Test
    public void refundToAlipayAfterAccountChecksAndNoneWhileCharging() throws Exception {
        Host host = new Host();
        host.login("13800000000", "abc123");
        host.advance(3000);
        host.tap("ll_balance");
        host.tap("tv_yuetuikuan");
        // The amount field starts filled with 200.00, the whole balance, which the later balance
        // checks build on.
        assertEquals("200.00", text(host, "code_edit"));
        host.tap("rl_tuikuanshuoming");
        assertEquals("余额退款将在1-3个工作日内原路退回，赠送金额不可退。", text(host, "tv_content"));
        host.back();
        // No WeChat is bound, so choosing WeChat goes to binding it first.
        host.tap("link_button");
        host.tap("rl_wechat");
        assertEquals(BindingActivity.class, host.top().getClass());
        host.back();
        host.back();

        host.tap("tv_yuetuikuan");
        // Ten is typed over the prefilled amount, so this refund is 1000 fen.
        host.type("code_edit", "10");
        host.tap("link_button");
        host.tap("rl_alipay");
        // The three submits below each fail on one rule in turn: a one-character name, an empty
        // account, and an account given as something other than an email address.
        host.type("et_realname", "张");
        host.tap("link_button");
        assertEquals("请填写正确的姓名", ShadowToast.getTextOfLatestToast());
        host.type("et_realname", "张三");
        host.tap("link_button");
        assertEquals("请填写支付宝帐号", ShadowToast.getTextOfLatestToast());
        host.type("et_zhifubao", "zhangsan");
        host.tap("link_button");
        assertEquals("请填写正确的支付宝帐号", ShadowToast.getTextOfLatestToast());
        host.type("et_zhifubao", "zhangsan@example.com");
        host.tap("link_button");
        assertEquals("将退还至填写的支付宝帐号，请及时查收！", text(host, "tv_content1"));
        // 20000 fen at the start, less the 1000 fen refunded, leaves 19000, so the amount is taken
        // off the balance at once.
        assertEquals(19000, balance(host));
        host.back();

        // Starting a charge at gun 1010101 through the API leaves a session open, which is what
        // blocks the next refund.
        host.api("/access/chargeStart", "interId=1010101");
        host.tap("tv_yuetuikuan");
        host.tap("link_button");
        assertEquals("您有未支付订单或正在充电中，暂时无法退款", ShadowToast.getTextOfLatestToast());
        // The balance is still 19000, so the refused request debited nothing.
        assertEquals(19000, balance(host));
    }
}
