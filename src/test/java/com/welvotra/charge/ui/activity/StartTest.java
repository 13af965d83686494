/*
 * Walks the first start: the splash, then after 1500 the privacy tip, whose refusal closes the
 * app. A second launch agrees to it and swipes the two welcome pages to reach Login. A restart
 * after that goes straight to Login, so the tip and guide are not shown again.
 */
package com.welvotra.charge.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.welvotra.charge.host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The first screen, the privacy tip and the welcome guide. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void privacyTipUntilAgreedThenGuideThenLoginAndNextStartGoesToLogin() {
        Host host = new Host();
        host.launch();
        assertEquals(SplashActivity.class, host.top().getClass());
        host.advance(1500);
        assertEquals(UserPrivacyTipActivity.class, host.top().getClass());
        host.tap("tv_noAgree");
        // Refusing the tip leaves no activity on top.
        assertNull(host.top());

        host.launch();
        host.advance(1500);
        host.tap("tv_agree");
        assertEquals(WelcomeActivity.class, host.top().getClass());
        host.swipe("banner1");
        host.swipe("banner1");
        host.tap("tv_guide_enter");
        assertEquals(LoginActivity.class, host.top().getClass());

        host.restart();
        host.advance(1500);
        // The restarted app goes past the splash to Login without the tip or the guide.
        assertEquals(LoginActivity.class, host.top().getClass());
    }
}
