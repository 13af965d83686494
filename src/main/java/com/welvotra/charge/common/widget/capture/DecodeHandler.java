package com.welvotra.charge.common.widget.capture;

import android.os.Handler;
import android.os.Message;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.welvotra.charge.R;
import com.welvotra.charge.ui.activity.charge.activity.ScanActivity;

/**
 * Decodes preview frames on the decode thread and answers the scan activity's handler with
 * decode_succeeded (the text in obj) or decode_failed.
 */
final class DecodeHandler extends Handler {

    private final ScanActivity activity;
    private final QRCodeReader reader = new QRCodeReader();

    DecodeHandler(ScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == R.id.decode) {
            decode((byte[]) message.obj, message.arg1, message.arg2);
        }
    }

    /**
     * The whole frame is searched; QR codes are found at any rotation, so the landscape sensor
     * frame needs no turning.
     */
    private void decode(byte[] data, int width, int height) {
        String text = null;
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
        try {
            Result result = reader.decode(new BinaryBitmap(new HybridBinarizer(source)));
            text = result.getText();
        } catch (ReaderException e) {
            // No code in this frame.
        } finally {
            reader.reset();
        }
        Handler handler = activity.getHandler();
        if (handler == null) {
            return;
        }
        if (text != null) {
            Message.obtain(handler, R.id.decode_succeeded, text).sendToTarget();
        } else {
            Message.obtain(handler, R.id.decode_failed).sendToTarget();
        }
    }
}
