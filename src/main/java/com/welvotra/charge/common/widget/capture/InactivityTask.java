package com.welvotra.charge.common.widget.capture;

import android.app.Activity;

/**
 * Closes the scan screen once InactivityTimer finds it left idle.
 */
final class InactivityTask implements Runnable {

    private final Activity activity;

    InactivityTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.finish();
            }
        });
    }
}
