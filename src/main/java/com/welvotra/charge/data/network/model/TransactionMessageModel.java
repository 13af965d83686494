/*
 * Wraps a list of invoice messages. Each TransactionMsg gives an invoice id, billing info text, a
 * creation time stored as a long, and a title.
 */
package com.welvotra.charge.data.network.model;

import java.io.Serializable;
import java.util.List;

/**
 * 交易信息bean
 */
public class TransactionMessageModel extends BaseData {

    /**
     * 交易信息
     */
    public List<TransactionMsg> lists;


    public static class TransactionMsg implements Serializable {

        /**
         * 发票ID
         */
        public String invoice_id;

        /**
         * 开票信息
         */
        public String info;

        /**
         * 开票时间
         */
        public long create_time;

        /**
         * 标题
         */
        public String title;
    }

}
