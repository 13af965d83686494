/*
 * Reply whose lists holds notice messages, each with creation time, info text, id, title and url
 * strings.
 */
package com.welvotra.charge.data.network.model;

import java.io.Serializable;
import java.util.List;

public class NoticeMessagesModel extends BaseData {


    public List<NoticeMsg> lists;

    public static class NoticeMsg implements Serializable {

        public String create_time;
        public String info;
        public String msg_id;
        public String title;
        public String url;
    }
}
