/*
 * Static helpers for the push code: a network check, a toast that any thread can post, and regex
 * checks for tags and mobile numbers used by JPushHelper.
 */
package com.welvotra.charge.jpush;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class JPushUtils {
    private static final String PHONE_REGEX = "^[+0-9][-0-9]{1,}$";

    /**
     * 判断网络是否连接
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager conn = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = conn.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active, which counts as not
        // connected.
        return info != null && info.isConnected();
    }

    public static void showToastAsync(final Context context,
                                      final String toast) {
        // Posted to the main Looper, so any thread may call this.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, toast, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * 校验Tag Alias 只能是数字、英文字母、中文及 _!@#$&*+=.|
     */
    public static boolean isValidTag(String s) {
        // Needs one or more characters from Chinese ideographs, digits, ASCII letters and the
        // listed symbols, so an empty string fails; the pattern is compiled on every call.
        String regex = "^[\u4E00-\u9FA50-9a-zA-Z_!@#$&*+=.|]+$";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(s);
        return m.matches();
    }


    public static boolean isValidMobile(String s) {
        boolean isValidMobileNo = false;
        // Empty or null counts as valid. Otherwise PHONE_REGEX needs a leading + or digit followed
        // by at least one digit or hyphen, so "+86-13800" passes and a lone "5" fails.
        if (TextUtils.isEmpty(s)) {
            isValidMobileNo = true;
        } else {
            Pattern p = Pattern.compile(PHONE_REGEX);
            Matcher m = p.matcher(s);
            isValidMobileNo = m.matches();
        }
        return isValidMobileNo;
    }

}
