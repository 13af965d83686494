/*
 * Signs in on the in-process host and finds no fragment tagged UpdateDialog, then publishes
 * version 28 as forced on the host's server and restarts so the app checks again; the cancel
 * button must then leave no activity open.
 */
package com.welvotra.charge.ui.activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.welvotra.charge.host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Only a version above the app's own shows; cancelling a forced update closes the app. */
@RunWith(RobolectricTestRunner.class)
public class UpdateRulesTest {

    @Test
    public void forcedUpdateCancelClosesTheApp() {
        Host host = new Host();
        host.login("13800000000", "abc123");
        assertNull(host.top().getFragmentManager().findFragmentByTag("UpdateDialog"));
        host.server().publishVersion(28, true);
        host.restart();
        host.settle();
        assertNotNull(host.top().getFragmentManager().findFragmentByTag("UpdateDialog"));
        host.tap("btn_cancel");
        // A null top means no activity is left, which is how the app having closed shows here.
        assertNull(host.top());
    }
}
