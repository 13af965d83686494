/*
 * Opens the camera only once the preview surface exists. onResume opens it at once if the surface
 * is already there, and otherwise surfaceCreated opens it later. CaptureHandler is created after
 * the driver opens and is the Handler returned by getHandler. handleResult puts the text in the
 * result and finishes. onPause stops the handler and closes the driver, so the next resume can
 * open both again. InactivityTimer is started on every resume and shut down in onDestroy.
 */
package com.welvotra.charge.ui.activity.charge.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.welvotra.charge.R;
import com.welvotra.charge.common.annotation.ValueAnnotation;
import com.welvotra.charge.common.constant.Constants;
import com.welvotra.charge.common.widget.capture.CaptureHandler;
import com.welvotra.charge.common.widget.capture.InactivityTimer;
import com.welvotra.charge.common.widget.scan.camera.CameraManager;
import com.welvotra.charge.ui.base.BaseActivity;

/**
 * 扫码充电. Shows the camera preview and scans for a pile QR code; the text found goes back to
 * the opener in the "result_qr" extra. Callers ask for the CAMERA permission first. The screen
 * closes itself after InactivityTimer's idle time.
 */
@ValueAnnotation(R.layout.activity_scan)
@Route(path = "/com/welvotra/scanqr")
public class ScanActivity extends BaseActivity implements SurfaceHolder.Callback {

    private SurfaceView previewView;
    private CaptureHandler captureHandler;
    private InactivityTimer inactivityTimer;
    /**
     * True from surfaceCreated until surfaceDestroyed; it tells onResume whether to open the
     * camera now or wait for the callback.
     */
    private boolean hasSurface;

    @Override
    protected void onTitleBarReady() {
        titleBar.setTitle("扫码充电");
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        super.initViewsAndEvents(savedInstanceState);
        previewView = (SurfaceView) findViewById(R.id.preview_view);
        // Init runs here, before onResume and onPause call CameraManager.get().
        CameraManager.init(getApplication());
        inactivityTimer = new InactivityTimer(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        SurfaceHolder holder = previewView.getHolder();
        if (hasSurface) {
            initCamera(holder);
        } else {
            // surfaceCreated opens the camera once the surface is ready.
            holder.addCallback(this);
        }
        inactivityTimer.start();
    }

    @Override
    protected void onPause() {
        if (captureHandler != null) {
            // Stops decoding before the camera closes; setting the field to null makes initCamera
            // create a new handler on the next resume.
            captureHandler.quitSynchronously();
            captureHandler = null;
        }
        CameraManager.get().closeDriver();
        // The callback is removed only when surfaceCreated never fired. With a live surface it
        // stays registered, so surfaceDestroyed can still reset hasSurface.
        if (!hasSurface) {
            previewView.getHolder().removeCallback(this);
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        inactivityTimer.shutdown();
        super.onDestroy();
    }

    private void initCamera(SurfaceHolder holder) {
        try {
            // On any failure to open, such as missing camera permission, a toast is shown and the
            // screen closes before a handler is created.
            CameraManager.get().openDriver(holder);
        } catch (Exception e) {
            showToast("无法打开相机，请检查相机权限");
            finish();
            return;
        }
        // An existing handler is kept, so opening again does not create a second one.
        if (captureHandler == null) {
            captureHandler = new CaptureHandler(this);
        }
    }

    /**
     * The handler that receives decode results; null while paused.
     */
    public Handler getHandler() {
        return captureHandler;
    }

    /**
     * Returns the decoded text to the opener and closes.
     */
    public void handleResult(String result) {
        Intent data = new Intent();
        // The opener reads the decoded text under this key.
        data.putExtra(Constants.KEY_RESULT_QR, result);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // A second call for the same surface does not open the camera twice.
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The next resume then waits for a new surface instead of using the destroyed one.
        hasSurface = false;
    }
}
