// A plain stand-in for the Umeng SDK (analytics and WeChat sign-in/share services), which is not rebuilt here.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMMin;

/**
 * One share. No platform can be reached from this build, so {@link #share()} only logs what
 * would have been sent and why it was not.
 */
public class ShareAction {

    private final Activity activity;
    private UMMin media;
    private SHARE_MEDIA platform;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withMedia(UMMin media) {
        this.media = media;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public void share() {
        boolean installed = platform != null && UMShareAPI.isInstalled(activity, platform);
        UMConfigure.log("share " + media + " to " + platform + ": "
                + (installed ? "the platform cannot be reached" : "2008 没有安装应用"));
    }
}
