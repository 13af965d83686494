// Small working replacement for the maker's com.zcsy library (not served by any registry); only the members this app calls.
package com.zcsy.lib.util;

import android.util.Log;

/**
 * Log helper with one app-wide tag. Error lines are always written; the others only in debug mode.
 */
public class Logger {
    private static boolean debug = true;
    private static String tag = "Logger";

    public static void init(boolean isDebug, String logTag) {
        debug = isDebug;
        tag = logTag;
    }

    public static void d(String msg) {
        if (debug) Log.d(tag, String.valueOf(msg));
    }

    public static void debug(String msg) {
        d(msg);
    }

    public static void e(String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void error(String msg) {
        e(msg);
    }

    public static void error(String subTag, String msg) {
        e(subTag + ": " + msg);
    }

    public static void log(Object obj) {
        if (debug) Log.i(tag, String.valueOf(obj));
    }

    public static void printMessage(String msg) {
        log(msg);
    }

    public static void printObject(Object obj) {
        log(obj);
    }
}
