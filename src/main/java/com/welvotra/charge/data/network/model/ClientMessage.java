package com.welvotra.charge.data.network.model;

import com.welvotra.charge.ui.adapter.MessageItem;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 消息列表, one page of the user's messages.
 */
public class ClientMessage extends BaseData {

    @SerializedName("page")
    private PageBean page;

    public PageBean getPage() {
        return page;
    }

    public static class PageBean {
        @SerializedName("result")
        private List<ResultBean> result;

        public List<ResultBean> getResult() {
            return result;
        }

        /**
         * One row per message, in list order. Types "0" and "3" open something when tapped, so
         * they get the complex row; every other type gets the simple row.
         */
        public List<MessageItem> getAdapterFormatData() {
            List<MessageItem> items = new ArrayList<>();
            for (ResultBean message : result) {
                boolean opens = "0".equals(message.getType()) || "3".equals(message.getType());
                items.add(new MessageItem(opens ? MessageItem.TYPE_COMPLEX : MessageItem.TYPE_SIMPLE, message));
            }
            return items;
        }

        /**
         * Passed to the detail screen as a Serializable extra.
         */
        public static class ResultBean implements Serializable {
            /**
             * "0" a plain message, "3" an order notice whose linkId is the bill id.
             */
            @SerializedName("type")
            private String type;
            @SerializedName("typeStr")
            private String typeStr;
            @SerializedName("title")
            private String title;
            @SerializedName("content")
            private String content;
            @SerializedName("publishTime")
            private String publishTime;
            @SerializedName("linkId")
            private String linkId;

            public String getType() {
                return type;
            }

            public String getTypeStr() {
                return typeStr;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getPublishTime() {
                return publishTime;
            }

            public String getLinkId() {
                return linkId;
            }
        }
    }
}
