// A plain stand-in for the Umeng SDK (analytics and WeChat sign-in/share services), which is not rebuilt here.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * Hears the result of a sign-in, on the main thread.
 */
public interface UMAuthListener {

    int ACTION_AUTHORIZE = 0;

    void onStart(SHARE_MEDIA platform);

    void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data);

    void onError(SHARE_MEDIA platform, int action, Throwable t);

    void onCancel(SHARE_MEDIA platform, int action);
}
