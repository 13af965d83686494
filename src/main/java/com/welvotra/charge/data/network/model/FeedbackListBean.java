/*
 * Maps one page of the user's feedback list onto nested Gson beans: the page holds a result list,
 * and each entry is one feedback item with its status.
 */
package com.welvotra.charge.data.network.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 我的反馈列表, one page.
 */
public class FeedbackListBean extends BaseData {

    @SerializedName("page")
    private PageBean page;

    public PageBean getPage() {
        return page;
    }

    public static class PageBean {
        @SerializedName("result")
        private List<ResultBean> result;

        /**
         * Null when the page has no "result" key, so check for null as well as for an empty list.
         */
        public List<ResultBean> getResult() {
            return result;
        }

        public static class ResultBean {
            @SerializedName("id")
            private int id;
            @SerializedName("content")
            private String content;
            /**
             * 0 awaiting a reply, anything else replied.
             */
            @SerializedName("status")
            private int status;
            @SerializedName("createTimeStr")
            private String createTimeStr;

            public int getId() {
                return id;
            }

            public String getContent() {
                return content;
            }

            /**
             * Only 0 counts as awaiting, and a missing status also reads as 0.
             */
            public int getStatus() {
                return status;
            }

            public String getCreateTimeStr() {
                return createTimeStr;
            }
        }
    }
}
