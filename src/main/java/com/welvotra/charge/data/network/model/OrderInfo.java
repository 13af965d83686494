/*
 * Maps the pre-order answer for either payment route: a plain order string field for one route, or
 * a nested bean of WeChat prepay fields for the other.
 */
package com.welvotra.charge.data.network.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 预下单返回: the Alipay order string, or the WeChat prepay fields.
 */
public class OrderInfo extends BaseData {

    /**
     * Without an annotation Gson matches this field by its own name, "orderInfo".
     */
    public String orderInfo;

    @SerializedName("wxpay")
    private WxpayBean wxpay;

    /**
     * Null when the response has no "wxpay" object, as for an order paid through the string route
     * instead.
     */
    public WxpayBean getWxpay() {
        return wxpay;
    }

    /**
     * Copied into the WeChat PayReq as they come.
     */
    public static class WxpayBean implements Serializable {
        @SerializedName("partnerid")
        private String partnerid;
        @SerializedName("prepayid")
        private String prepayid;
        @SerializedName("noncestr")
        private String noncestr;
        @SerializedName("timestamp")
        private String timestamp;
        @SerializedName("sign")
        private String sign;

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
