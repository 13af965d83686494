// Small working replacement for the maker's com.zcsy library (not served by any registry); only the members this app calls.
package com.zcsy.lib.util;

/**
 * Short-named entry to {@link Logger}.
 */
public class LogUtil {

    public static void d(String msg) {
        Logger.d(msg);
    }

    public static void e(String msg) {
        Logger.e(msg);
    }
}
