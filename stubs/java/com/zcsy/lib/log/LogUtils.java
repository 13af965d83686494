// Small working replacement for the maker's com.zcsy library (not served by any registry); only the members this app calls.
package com.zcsy.lib.log;

/**
 * Level-named log calls; they write through {@link com.zcsy.lib.util.Logger}.
 */
public class LogUtils {

    public static void debug(Object obj) {
        com.zcsy.lib.util.Logger.d(String.valueOf(obj));
    }

    public static void error(String msg) {
        com.zcsy.lib.util.Logger.e(msg);
    }
}
