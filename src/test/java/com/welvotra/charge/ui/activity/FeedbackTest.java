/*
 * Sends feedback with two pictures made in a temporary folder: a noisy JPEG and a 400 KB file that
 * only starts with a GIF header. It then waits for the server's reply and opens the feedback from
 * the list. Both picture URLs are downloaded to check that the JPEG was re-encoded smaller and the
 * GIF was uploaded byte for byte. Native graphics mode lets Bitmap.compress write real JPEG bytes.
 */
package com.welvotra.charge.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welvotra.charge.host.Host;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;
import java.util.Random;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * Send feedback with a photo and a GIF (the photo is compressed, the GIF goes up
 * as it is), see it listed, and read it with the reply.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FeedbackTest {
    /**
     * The rule creates a fresh folder for each test and deletes it afterwards.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void feedbackWithPicturesIsListedWithItsReply() throws Exception {
        Host host = new Host();
        File photo = folder.newFile("photo.jpg");
        Bitmap bitmap = Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888);
        // Seed 1 makes the pixels, and so the file sizes, the same on every run.
        Random random = new Random(1);
        for (int y = 0; y < 1200; y++) {
            for (int x = 0; x < 1600; x++) {
                // Random colours barely compress, so the JPEG at quality 95 stays large and a
                // re-encoded upload comes out smaller. The 0xff000000 mask keeps every pixel
                // opaque.
                bitmap.setPixel(x, y, 0xff000000 | random.nextInt(0xffffff));
            }
        }
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        File gif = folder.newFile("anim.gif");
        // The GIF is random bytes, so only its six-byte header marks it as a GIF, and the upload
        // can be compared byte for byte.
        byte[] gifBytes = new byte[400 * 1024];
        random.nextBytes(gifBytes);
        System.arraycopy("GIF89a".getBytes(), 0, gifBytes, 0, 6);
        Files.write(gif.toPath(), gifBytes);

        host.login("13800000000", "abc123");
        host.tapText("我的");
        host.tap("tv_feedback");
        host.tap("btn_feedback");
        host.type("feedback_edit", "扫码后充电桩没有反应");
        // Slot 0 is the add-picture cell. The first pick asks for storage access through bt_ok and
        // the permission prompt, and after that pick the add cell moves to slot 1.
        host.tapItem("rv_pic", 0);
        host.tap("bt_ok");
        host.allow();
        host.pick(photo);
        host.tapItem("rv_pic", 1);
        host.pick(gif);
        host.tap("feedback_commit_button");
        assertTrue(ShadowToast.showedToast("感谢您的反馈！"));
        assertEquals(FeedbackListActivity.class, host.top().getClass());
        assertEquals("待回复", ((TextView) host.find("tv_state")).getText().toString());

        // customer service replies 10 s after the feedback arrives
        Thread.sleep(10_000);
        // Going back and reopening the list fetches the feedback again, now with the reply.
        host.back();
        host.tap("tv_feedback");
        host.tapItem("recyclerView", 0);
        assertEquals(FeedbackDetailActivity.class, host.top().getClass());
        assertEquals("扫码后充电桩没有反应", ((TextView) host.find("tv_feedback_content")).getText().toString());
        assertTrue(((TextView) host.find("tv_reply_content")).getText().length() > 0);
        List<?> pics = ((BaseQuickAdapter<?, ?>) ((RecyclerView) host.find("recyclerView")).getAdapter()).getData();
        assertEquals(2, pics.size());
        byte[] uploadedPhoto = download((String) pics.get(0));
        // A smaller upload that starts with 0xFF, the first byte of a JPEG start marker, shows the
        // photo was re-encoded as JPEG.
        assertTrue(uploadedPhoto.length < photo.length() && uploadedPhoto[0] == (byte) 0xFF);
        // The GIF comes back identical to the bytes written, so it was not re-encoded.
        assertArrayEquals(gifBytes, download((String) pics.get(1)));
    }

    /**
     * Reads the whole response body into memory from the picture URL.
     */
    private static byte[] download(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }
}
