/*
 * Hosts a DecodeHandler on its own Looper thread; getHandler blocks on a one-count latch until run
 * has created it.
 */
package com.welvotra.charge.common.widget.capture;

import android.os.Handler;
import android.os.Looper;

import com.welvotra.charge.ui.activity.charge.activity.ScanActivity;

import java.util.concurrent.CountDownLatch;

final class DecodeThread extends Thread {
    ScanActivity activity;
    private final CountDownLatch handlerInitLatch;
    private Handler handler;

	DecodeThread(ScanActivity activity) {
        this.activity = activity;
        handlerInitLatch = new CountDownLatch(1);
    }

    Handler getHandler() {
        try {
            // If interrupted while waiting, the stack trace is printed and the field is returned
            // as is, possibly still null.
            handlerInitLatch.await();
        } catch (InterruptedException ie) {
        	ie.printStackTrace();
        }
        return handler;
    }

    @Override
    public void run() {
        Looper.prepare();
        handler = new DecodeHandler(activity);
        handlerInitLatch.countDown();
        Looper.loop();
    }

}
