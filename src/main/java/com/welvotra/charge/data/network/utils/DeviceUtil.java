/*
 * Reads the device's ANDROID_ID through the application's content resolver, so
 * YdApplication.getApp() must already return the running app.
 */
package com.welvotra.charge.data.network.utils;

import android.provider.Settings;

import com.welvotra.charge.YdApplication;

public class DeviceUtil {

    /**
     * 获得设备的ANDROID_ID
     */
    public static String getAndroidId() {
        return Settings.Secure.getString(YdApplication.getApp().getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
