/*
 * Maps the update check answer: a nested Serializable bean carrying the version code, the force
 * flag, the notes and the download url.
 */
package com.welvotra.charge.data.network.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 版本更新信息
 */
public class VersionInfo extends BaseData {

    @SerializedName("version")
    private VersionBean version;

    /**
     * Null when the response holds no "version" object, so check before reading any field.
     */
    public VersionBean getVersion() {
        return version;
    }

    public static class VersionBean implements Serializable {
        @SerializedName("versionCode")
        private int versionCode;
        /**
         * 0 optional, 1 forced.
         */
        @SerializedName("isForceUpdate")
        private int isForceUpdate;
        @SerializedName("description")
        private String description;
        @SerializedName("downloadUrl")
        private String downloadUrl;

        public int getVersionCode() {
            return versionCode;
        }

        /**
         * Only 1 forces an update; a missing field reads as 0 and so counts as optional.
         */
        public int getIsForceUpdate() {
            return isForceUpdate;
        }

        public String getDescription() {
            return description;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }
    }
}
