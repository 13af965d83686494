/*
 * Lazily created singleton that keeps one Activity reference, replaced by each setActivity call
 * and null until the first one.
 */
package com.welvotra.charge.common.util;

import android.app.Activity;

public class CurrentActivityHolder {
    private static CurrentActivityHolder instance;
    private Activity activity;

    public static CurrentActivityHolder getInstance() {
        if (instance == null) {
            instance = new CurrentActivityHolder();
        }
        return instance;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }
}
