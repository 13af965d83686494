/*
 * Static helpers that start or finish an activity and then call overridePendingTransition, which
 * has to come straight after startActivity or finish to replace the default animation.
 */
package com.welvotra.charge.common.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;

import com.welvotra.charge.R;

/**
 * Activity之间页面跳转工具类 (默认为右进右出)
 */
public final class ActivityNavigator {

    /**
     * 从右进
     **/
    public static void startActivitySlide(Activity activity, Intent intent) {
        // If an instance of the target activity already exists in the task, it is moved to the
        // front instead of a new one being created.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_in_right,
                R.anim.slide_out_right);
    }


    /**
     * 从左出(关闭activity)
     */
    public static void finishSlideOut(Activity activity) {
        activity.finish();
        activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
    }

    /**
     * 从右进
     **/
    public static void startActivityForResultSlide(Activity activity, Intent intent, int requestCode) {
        activity.startActivityForResult(intent, requestCode);
        activity.overridePendingTransition(R.anim.slide_in_right,
                R.anim.slide_out_right);
    }

    /**
     * 从右进
     **/
    public static void startFragmentActivityForResult(Activity activity, Fragment fragment, Intent intent, int requestCode) {
        // Started through the fragment so the result returns to that fragment's onActivityResult;
        // its exit animation is slide_out_left, unlike the other starts.
        fragment.startActivityForResult(intent, requestCode);
        activity.overridePendingTransition(R.anim.slide_in_right,
                R.anim.slide_out_left);
    }

    /**
     * 拨打电话
     */
    public static void callPhone(Context context, @NonNull String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber));
        // ACTION_CALL dials at once; without the CALL_PHONE grant nothing happens, and no
        // permission is requested here.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            context.startActivity(intent);
        }

    }

}
