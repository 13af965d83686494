// A plain stand-in for the Baidu map SDK (a map renderer), which is not rebuilt here.
package com.baidu.mapapi;

import android.content.Context;

/**
 * Must run before map objects are made: it keeps the application context that map icons are
 * drawn with.
 */
public class SDKInitializer {

    private static Context context;

    public static void initialize(Context context) {
        SDKInitializer.context = context.getApplicationContext();
    }

    /**
     * @return the application context given to initialize, or null before it
     */
    public static Context getContext() {
        return context;
    }
}
