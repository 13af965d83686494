package com.welvotra.charge.ui.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.Signature;

import com.welvotra.charge.host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A downloaded package signed otherwise than the installed app is not installed. */
@RunWith(RobolectricTestRunner.class)
public class UpdateSignatureTest {

    @Test
    public void packageOfAnotherSignatureIsRefused() {
        Host host = new Host();
        host.server().publishVersion(28, false);
        host.login("13800000000", "abc123");
        // the installed app bears another certificate than the one the published package is signed with
        shadowOf(host.top().getPackageManager()).getInternalMutablePackageInfo("com.welvotra.charge").signatures =
                new Signature[] {new Signature("308201")};
        shadowOf(host.top().getPackageManager()).setCanRequestPackageInstalls(true);
        host.tap("btn_update");
        assertTrue(ShadowToast.showedToast("安装包校验失败"));
        assertFalse(host.describe().contains("outside the app"));
    }
}
