/*
 * Opens the settings of a second seeded user and checks the name, the bound state and the version
 * shown. It then writes a small PNG, picks it as the avatar, and checks the toast, the screen, and
 * that the cached user's head now points at a file on the server. NATIVE graphics mode lets
 * Bitmap.compress write real PNG bytes for the upload.
 */
package com.welvotra.charge.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.welvotra.charge.data.cache.UserCache;
import com.welvotra.charge.host.Host;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Open the settings, then set an avatar picked from the gallery. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileTest {

    @Test
    public void settingsShowTheProfileAndTakeAPickedAvatar() throws Exception {
        Host host = new Host();
        // 13900000000 is the account whose profile holds 李四.
        host.login("13900000000", "abc123");
        host.advance(3000);
        host.tapItem("layout_bottom_bar", 2);
        host.tap("iv_setting");
        host.advance(2000);
        String screen = host.describe();
        // The screen text is the failure message, so a failed check prints what was shown.
        assertTrue(screen, screen.contains("李四") && screen.contains("已绑定") && screen.contains("V1.2.7"));

        // A 64 by 64 PNG in the cache directory is the image picked from the gallery.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        host.tap("ll_head");
        // Item 1 of the dialog's buttons leads to the gallery, which host.pick answers with the
        // photo.
        host.tapItem("lv_buttons", 1);
        host.pick(photo);
        host.advance(3000);
        assertTrue(ShadowToast.showedToast("成功设置头像"));
        assertEquals(MyProfileActivity.class, host.top().getClass());
        // The cached user's head now starts with the server's /files/ path, so the upload reached
        // the server and the cache took the new address.
        assertTrue(UserCache.getInstance().getUser().head.startsWith(host.server().baseUrl() + "/files/"));
    }
}
