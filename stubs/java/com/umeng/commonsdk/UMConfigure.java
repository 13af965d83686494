// A plain stand-in for the Umeng SDK (analytics and WeChat sign-in/share services), which is not rebuilt here.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

/**
 * Umeng setup. The stand-in sends nothing anywhere; with logging on it writes its calls to the
 * log under the tag "UMLog".
 */
public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    private static boolean logEnabled;

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static void preInit(Context context, String appKey, String channel) {
        log("preInit appKey=" + appKey + " channel=" + channel);
    }

    public static void init(Context context, int deviceType, String pushSecret) {
        log("init deviceType=" + deviceType);
    }

    /** Writes to the log when logging is on. */
    public static void log(String message) {
        if (logEnabled) {
            Log.d("UMLog", message);
        }
    }
}
