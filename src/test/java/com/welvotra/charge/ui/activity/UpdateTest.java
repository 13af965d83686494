package com.welvotra.charge.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.widget.TextView;

import com.welvotra.charge.host.Host;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 62: a newer version on the server shows the update dialog and downloads its APK. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {

    @Test
    public void newerVersionIsDownloaded() {
        Host host = new Host();
        host.server().publishVersion(28, false);
        host.login("13800000000", "abc123");
        assertEquals("1. 优化充电流程\n2. 修复已知问题", ((TextView) host.find("tv_update_content")).getText().toString());
        host.tap("btn_update");
        File apk = new File(host.top().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "welvotra-charge-1.2.8.apk");
        assertEquals(65536, apk.length());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // the server's APK is no build of this app, so the check before installing refuses it
        assertTrue(ShadowToast.showedToast("安装包校验失败"));
    }
}
