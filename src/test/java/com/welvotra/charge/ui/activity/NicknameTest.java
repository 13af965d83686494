/*
 * Checks the nickname rule on the settings screen: a blank name and a 13-character name are both
 * refused with the same toast, and the screen stays open. A 12-character name with a space on each
 * side is accepted, the screen closes back to MyProfileActivity, and the profile shows the saved
 * name.
 */
package com.welvotra.charge.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.welvotra.charge.host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Set a nickname of at most 12 Chinese characters; a blank or longer one is refused. */
@RunWith(RobolectricTestRunner.class)
public class NicknameTest {
    /**
     * The same toast covers both refusals, blank and too long.
     */
    private static final String RULE = "昵称格式不对或长度超出12个汉字和24个英文";

    @Test
    public void nicknameIsCheckedThenSaved() {
        Host host = new Host();
        host.login("13800000000", "abc123");
        host.advance(3000);
        host.tapItem("layout_bottom_bar", 2);
        host.tap("iv_setting");
        host.tap("tv_name");
        // Three spaces count as blank and are refused.
        host.type("et_name", "   ");
        host.tap("btn_submit");
        assertEquals(RULE, ShadowToast.getTextOfLatestToast());
        // Thirteen Chinese characters, one over the limit of 12.
        host.type("et_name", "一二三四五六七八九十壹贰叁");
        host.tap("btn_submit");
        assertEquals(RULE, ShadowToast.getTextOfLatestToast());
        assertEquals(SetUserNameActivity.class, host.top().getClass());

        // Twelve characters with a space either side are accepted, so the outer spaces do not
        // count toward the limit.
        host.type("et_name", " 一二三四五六七八九十壹贰 ");
        host.tap("btn_submit");
        // The save goes to the server, so time is advanced before the success toast is checked.
        host.advance(3000);
        assertTrue(ShadowToast.showedToast("提交成功"));
        assertEquals(MyProfileActivity.class, host.top().getClass());
        assertTrue(host.describe().contains("  一二三四五六七八九十壹贰\n"));
    }
}
