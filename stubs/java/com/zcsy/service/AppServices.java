// Small working replacement for the maker's com.zcsy library (not served by any registry); only the members this app calls.
package com.zcsy.service;

import android.app.Application;

/**
 * Holds the Application for the library's services (share) that need a context.
 */
public class AppServices {
    private static Application app;

    public static void init(Application application) {
        app = application;
    }

    public static Application getApp() {
        return app;
    }
}
