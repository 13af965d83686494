// Small working replacement for the maker's com.zcsy library (not served by any registry); only the members this app calls.
package com.zcsy.share.util;

import android.app.Activity;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMMin;

/**
 * Share shortcuts over Umeng share.
 */
public class ShareHelper {

    /**
     * Sends the mini-program card to a WeChat chat.
     */
    public static void shareMiniProgram(Activity activity, UMMin min) {
        new ShareAction(activity)
                .withMedia(min)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .share();
    }
}
