package com.welvotra.charge.data.network.model;

import com.google.gson.annotations.SerializedName;

/**
 * 上传图片的返回: the public url of the stored picture.
 */
public class UploadImageBean extends BaseData {

    @SerializedName("url")
    private String url;

    public String getUrl() {
        return url;
    }
}
