/*
 * Starts a phone call for a given number. call builds a tel: intent whose action depends on the
 * CALL_PHONE grant, and callPhone only forwards to it.
 */
package com.welvotra.charge.common.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

/**
 * 拨打电话
 */
public class PhoneUtil {

    /**
     * Calls the number directly when CALL_PHONE is granted, and otherwise opens the dialer with
     * it. An empty number does nothing.
     */
    public static void call(Context context, String phoneNumber) {
        if (context == null || TextUtils.isEmpty(phoneNumber)) {
            return;
        }
        boolean granted = ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE)
                == PackageManager.PERMISSION_GRANTED;
        // ACTION_DIAL needs no permission and only fills the number into the dialer, so the call
        // still works without the grant.
        Intent intent = new Intent(granted ? Intent.ACTION_CALL : Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
        // A context that is not an activity, such as the application context, has no task to start
        // into, so the new-task flag is required.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Same as call, with no extra checks.
     */
    public static void callPhone(Context context, String phoneNumber) {
        call(context, phoneNumber);
    }
}
