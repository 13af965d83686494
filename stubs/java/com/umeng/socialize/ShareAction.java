// A plain stand-in for the Umeng SDK (analytics and WeChat sign-in/share services), which is not rebuilt here.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Intent;

import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMMin;

/**
 * One share. {@link #share()} logs what is sent and hands it to the platform's app (WeChat) as a
 * plain send intent.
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
        UMConfigure.log("share " + media + " to " + platform);
        activity.startActivity(new Intent(Intent.ACTION_SEND).setPackage("com.tencent.mm")
                .setType("text/plain").putExtra(Intent.EXTRA_TEXT, String.valueOf(media)));
    }
}
