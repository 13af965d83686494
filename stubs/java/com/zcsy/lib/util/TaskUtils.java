// Small working replacement for the maker's com.zcsy library (not served by any registry); only the members this app calls.
package com.zcsy.lib.util;

import android.app.Application;

/**
 * Keeps the Application for the library's helpers that need a context but get none.
 */
public class TaskUtils {
    private static Application app;

    public static void init(Application application) {
        app = application;
    }

    static Application getApp() {
        return app;
    }
}
