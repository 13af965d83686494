/*
 * Reports the type of the current connected network from ConnectivityManager, using -1 for no
 * connection.
 */
package com.welvotra.charge.data.network.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.welvotra.charge.YdApplication;

public class NetUtil {

    /**
     * 获得当前网络类型
     *
     * @return ConnectivityManager.TYPE_* of the connected network, or -1 when there is none
     */
    public static int getNetWorkType() {
        ConnectivityManager manager = (ConnectivityManager) YdApplication.getApp().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing system service is treated the same as having no active network.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // A network that exists but is not connected, for example one still connecting, also
        // returns -1.
        if (info == null || !info.isConnected()) {
            return -1;
        }
        return info.getType();
    }
}
