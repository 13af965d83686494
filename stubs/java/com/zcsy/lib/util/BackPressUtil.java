// Small working replacement for the maker's com.zcsy library (not served by any registry); only the members this app calls.
package com.zcsy.lib.util;

import android.os.SystemClock;
import android.widget.Toast;

/**
 * "Press back again to exit": the second press within two seconds says the screen should finish.
 */
public class BackPressUtil {
    private static final long INTERVAL = 2000;
    private static long lastPressTime;

    public static boolean shouldFinish() {
        long now = SystemClock.uptimeMillis();
        if (lastPressTime > 0 && now - lastPressTime < INTERVAL) {
            lastPressTime = 0;
            return true;
        }
        lastPressTime = now;
        if (TaskUtils.getApp() != null) {
            Toast.makeText(TaskUtils.getApp(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
        }
        return false;
    }
}
