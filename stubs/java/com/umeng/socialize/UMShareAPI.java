// A plain stand-in for the Umeng SDK (analytics and WeChat sign-in/share services), which is not rebuilt here.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Sign-in through a platform app. No platform can be reached from this build: sign-in ends in
 * onError "2008 没有安装应用" when the app is missing (as on this machine) and in onCancel
 * otherwise, both after onStart on the main thread.
 */
public class UMShareAPI {

    private static UMShareAPI instance;

    private final Handler handler = new Handler(Looper.getMainLooper());

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /** @return whether the platform's app is installed */
    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return isInstalled(activity, platform);
    }

    public void doOauthVerify(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        final boolean installed = isInstalled(activity, platform);
        handler.post(() -> {
            listener.onStart(platform);
            if (installed) {
                listener.onCancel(platform, UMAuthListener.ACTION_AUTHORIZE);
            } else {
                listener.onError(platform, UMAuthListener.ACTION_AUTHORIZE, new Throwable("2008 没有安装应用"));
            }
        });
    }

    /** No platform screen is ever opened here, so there is no result to pass on. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    static boolean isInstalled(Context context, SHARE_MEDIA platform) {
        // WeChat is the only platform.
        try {
            context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
