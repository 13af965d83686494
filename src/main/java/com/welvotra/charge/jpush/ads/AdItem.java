/*
 * Holds one ad entry as read by Gson, which maps the JSON fields img, key and url onto image, key
 * and url; the class implements Serializable.
 */
package com.welvotra.charge.jpush.ads;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 描述
 *
 * @ClassName: AdItem</p>
 * @Description: = 广告条目的 Bean
 */
public class AdItem implements Serializable {

    @SerializedName("img")
    private String image;
    @SerializedName("key")
    private String key;

    @SerializedName("url")
    private String url;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getUrl() {
        // TextUtils.isEmpty is true for both null and "", so a missing URL comes back as "" and
        // callers never get null.
        return TextUtils.isEmpty(url) ? "" : url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
