/*
 * Drives the scan loop from the thread that creates it. It starts a decode thread and the camera
 * preview, then asks the camera manager for a preview frame sent to the decode thread's handler
 * and for autofocus callbacks sent to itself. Replies move a PREVIEW/SUCCESS/DONE state: a failure
 * requests another frame, a success passes the decoded text to the activity and stops, and
 * quitSynchronously ends it all.
 */
package com.welvotra.charge.common.widget.capture;

import android.os.Handler;
import android.os.Message;

import com.welvotra.charge.R;
import com.welvotra.charge.common.widget.scan.camera.CameraManager;
import com.welvotra.charge.ui.activity.charge.activity.ScanActivity;

public final class CaptureHandler extends Handler {
    DecodeThread decodeThread = null;
    ScanActivity activity = null;
    private State state;
    public CaptureHandler(ScanActivity activity) {
        this.activity = activity;
        decodeThread = new DecodeThread(activity);
        decodeThread.start();
        // Starting in SUCCESS is what lets the first restartPreviewAndDecode call pass its guard
        // and send the first frame and focus requests.
        state = State.SUCCESS;
        // Start ourselves capturing previews and decoding.
        CameraManager.get().startPreview();
        restartPreviewAndDecode();
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case R.id.auto_focus:
                // Focus is re-requested only while PREVIEW, so the focus loop stops by itself once
                // a result arrives or the handler is quit.
                if (state == State.PREVIEW) {
                    CameraManager.get().requestAutoFocus(this, R.id.auto_focus);
                }
                break;
            case R.id.restart_preview:
                restartPreviewAndDecode();
                break;
            case R.id.decode_succeeded:
                state = State.SUCCESS;
                activity.handleResult((String) message.obj);
                break;
            case R.id.decode_failed:
            	state = State.PREVIEW;
                CameraManager.get().requestPreviewFrame(decodeThread.getHandler(), R.id.decode);
                break;
        }
    }

    /**
     * Marks DONE, ends the decode thread and waits for it, then drops the result and focus messages
     * still queued on this handler.
     */
    public void quitSynchronously() {
        // Set first so that any focus or restart message handled after this point finds DONE and
        // requests nothing.
        state = State.DONE;
        CameraManager.get().stopPreview();
        decodeThread.getHandler().getLooper().quit();
        try {
            decodeThread.join();
        } catch (InterruptedException e) {
            // continue
        }
        removeMessages(R.id.decode_succeeded);
        removeMessages(R.id.decode_failed);
        removeMessages(R.id.decode);
        removeMessages(R.id.auto_focus);
    }

    private void restartPreviewAndDecode() {
        // Only acts from SUCCESS, so a restart while a frame is already pending does not queue a
        // second request.
        if (state == State.SUCCESS) {
            state = State.PREVIEW;
            CameraManager.get().requestPreviewFrame(decodeThread.getHandler(), R.id.decode);
            CameraManager.get().requestAutoFocus(this, R.id.auto_focus);
        }
    }

    private enum State {
        PREVIEW, SUCCESS, DONE
    }
}
