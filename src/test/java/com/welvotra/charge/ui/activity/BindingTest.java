package com.welvotra.charge.ui.activity;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.welvotra.charge.host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 55: binding WeChat goes through the WeChat sign-in, which finds WeChat not installed. */
@RunWith(RobolectricTestRunner.class)
public class BindingTest {

    @Test
    public void bindingWechatReportsTheFailedSignIn() {
        Host host = new Host();
        host.login("13800000000", "abc123");
        host.advance(3000);
        host.tapItem("layout_bottom_bar", 2);
        host.tap("iv_setting");
        host.tap("tv_binding");
        host.advance(2000);
        assertEquals("绑定", ((TextView) host.find("tv_wx")).getText().toString());
        host.tap("rl_weixin");
        host.tap("button1");
        assertEquals("授权失败，请重试", ShadowToast.getTextOfLatestToast());
        assertEquals("绑定", ((TextView) host.find("tv_wx")).getText().toString());
    }
}
