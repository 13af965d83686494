// Small working replacement for the maker's com.zcsy library (not served by any registry); only the members this app calls.
package com.zcsy.lib.log;

/**
 * Object-style log calls; they write through {@link com.zcsy.lib.util.Logger} with its tag and debug flag.
 */
public class Logger {

    public static void d(String subTag, String msg) {
        com.zcsy.lib.util.Logger.d(subTag + ": " + msg);
    }

    public static void log(Object obj) {
        com.zcsy.lib.util.Logger.log(obj);
    }

    public static void logObject(Object obj) {
        com.zcsy.lib.util.Logger.log(obj);
    }

    public static void logText(String text) {
        com.zcsy.lib.util.Logger.log(text);
    }

    public static void logError(String msg) {
        com.zcsy.lib.util.Logger.e(msg);
    }
}
