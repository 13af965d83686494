// A plain stand-in for the Umeng SDK (analytics and WeChat sign-in/share services), which is not rebuilt here.
package com.umeng.socialize.bean;

/**
 * Share and sign-in platforms.
 */
public enum SHARE_MEDIA {
    WEIXIN
}
