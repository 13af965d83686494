package com.welvotra.charge.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.welvotra.charge.host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Read the messages page by page, open one, and the unread count clears. */
@RunWith(RobolectricTestRunner.class)
public class MessageTest {

    @Test
    public void messagesPageAndOpenTheirDetail() {
        Host host = new Host();
        host.login("13800000000", "abc123");
        host.tapText("我的");
        assertTrue(host.describe().contains("1条未读"));
        host.tap("tv_xiaoxitongzhi");
        assertEquals("春季充电节", ((TextView) host.find("tv_title")).getText().toString());
        // the 11th message is on page 2, loaded when the list reaches its end
        host.tapItem("rv_message", 10);
        assertEquals(OrdinaryMsgDetailsActivity.class, host.top().getClass());
        assertEquals("工业园充电站维护通知", ((TextView) host.find("tv_title")).getText().toString());
        host.back();
        host.back();
        assertFalse(host.describe().contains("条未读"));
    }
}
