/*
 * Maps the detail of one feedback item, including the reply, into a Gson bean that can be passed
 * on as a Serializable extra.
 */
package com.welvotra.charge.data.network.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 反馈详情 with the reply.
 */
public class FeedbackDetailBean extends BaseData {

    @SerializedName("clientFeedback")
    private ClientFeedbackBean clientFeedback;

    /**
     * Null when the response has no "clientFeedback" object.
     */
    public ClientFeedbackBean getClientFeedback() {
        return clientFeedback;
    }

    public static class ClientFeedbackBean implements Serializable {
        @SerializedName("content")
        private String content;
        @SerializedName("createTimeStr")
        private String createTimeStr;
        /**
         * 0 awaiting a reply; remarks and resolveTimeStr hold the reply otherwise.
         */
        @SerializedName("status")
        private int status;
        @SerializedName("remarks")
        private String remarks;
        @SerializedName("resolveTimeStr")
        private String resolveTimeStr;
        /**
         * Picture urls joined by commas, "" when there are none.
         */
        @SerializedName("pics")
        private String pics;

        public String getContent() {
            return content;
        }

        public String getCreateTimeStr() {
            return createTimeStr;
        }

        /**
         * A missing status also deserialises to 0, so such an item shows as still awaiting a
         * reply.
         */
        public int getStatus() {
            return status;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getResolveTimeStr() {
            return resolveTimeStr;
        }

        /**
         * Check for an empty string before splitting, because "".split(",") returns one empty
         * element rather than none; "a.jpg,b.jpg" gives two urls.
         */
        public String getPics() {
            return pics;
        }
    }
}
