/*
 * Reads app and device identity from Android services reached through the application object from
 * YdApplication.getApp(). The two version methods ask PackageManager for this package's
 * PackageInfo and return its versionName or versionCode. The device id method queries
 * TelephonyManager only when READ_PHONE_STATE is granted and otherwise returns "000000".
 */
package com.welvotra.charge.data.network.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;

import com.welvotra.charge.YdApplication;
import com.zcsy.lib.log.Logger;

public class AppUtil {

    /**
     * 获得当前的版本名
     */
    public static String getAppVersionName() {
        PackageManager packageManager = YdApplication.getApp().getPackageManager();
        PackageInfo packInfo = null;
        try {
            // Flags 0 request the basic PackageInfo only; versionName and versionCode are filled
            // without any extra flag.
            packInfo = packageManager.getPackageInfo(YdApplication.getApp().getPackageName(),
                    0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String version = packInfo.versionName;
        return version;
    }


    /**
     * 获得当前的版本码
     */
    public static int getAppVersionCode() {
        PackageManager packageManager = YdApplication.getApp().getPackageManager();
        PackageInfo packInfo = null;
        try {
            packInfo = packageManager.getPackageInfo(YdApplication.getApp().getPackageName(),
                    0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // versionCode is the integer build number, as opposed to the display string returned by
        // getAppVersionName.
        int version = packInfo.versionCode;
        return version;
    }

    /**
     * 获得设备标示码
     * @return 设备标示码 如：000000代表未能获得
     */
    @Deprecated
    public static String getDeviceId() {
        TelephonyManager tm = (TelephonyManager) YdApplication.getApp().getSystemService(Context.TELEPHONY_SERVICE);
        String s;
        if (tm != null) {
            // TelephonyManager.getDeviceId requires READ_PHONE_STATE and throws SecurityException
            // without it, so the grant is checked first and a missing grant yields the
            // placeholder.
            if(ActivityCompat.checkSelfPermission(YdApplication.getApp(), Manifest.permission.READ_PHONE_STATE)
                    != PackageManager.PERMISSION_GRANTED){
                s = "000000";
            }else {
                s =  tm.getDeviceId();
                Logger.log("Device id :"+s);
                // getDeviceId can return null, for example on devices without telephony, so every
                // branch ends with a non-null string: the device id or "000000".
                if(s == null){
                    s="000000";
                }
            }
        }else {
            s = "000000";
        }
        return s;
    }
}
