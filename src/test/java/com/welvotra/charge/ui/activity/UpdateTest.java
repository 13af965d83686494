package com.welvotra.charge.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.widget.TextView;

import com.welvotra.charge.host.Host;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A newer version on the server shows the update dialog, downloads its APK and installs it. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {

    @Test
    public void newerVersionIsDownloaded() {
        Host host = new Host();
        host.server().publishVersion(28, false);
        host.login("13800000000", "abc123");
        assertEquals("1. 优化充电流程\n2. 修复已知问题", ((TextView) host.find("tv_update_content")).getText().toString());
        shadowOf(host.top().getPackageManager()).setCanRequestPackageInstalls(true);
        host.tap("btn_update");
        File apk = new File(host.top().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "welvotra-charge-1.2.8.apk");
        assertEquals(new File("target", "welvotra-charge-1.2.8.apk").length(), apk.length());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // the package is this app signed like it, so the package installer is asked to install it
        String shown = host.describe();
        assertTrue(shown, shown.contains("outside the app: Intent { act=android.intent.action.VIEW"));
        assertTrue(shown, shown.contains("typ=application/vnd.android.package-archive"));
        assertFalse(ShadowToast.showedToast("安装包校验失败"));
    }
}
