/*
 * Models one page of invoice request history. Gson fills lists from the JSON key "lists", and each
 * ListsBean entry holds one request: mailing contact, region values in both numeric and text form,
 * title and tax details, status, amount, bill ids and shipping info. Most accessors pass fields
 * through unchanged. getAddressee, getPhone and getStatusStr instead substitute a default whenever
 * MoneyFormatter.isEmpty reports the stored text empty, so callers of those three get "" or a
 * fixed label rather than the raw empty value.
 */
package com.welvotra.charge.data.network.model;

import com.welvotra.charge.common.util.MoneyFormatter;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 发票历史列表
 */
public class ReceiptHistoryList extends BaseData {

    /**
     * Gson matches this to the JSON key "lists"; if a response lacks that key the field keeps its
     * default null, so callers must null-check before iterating.
     */
    @SerializedName("lists")
    private List<ListsBean> lists;

    /**
     * Returns the held list itself, so any change a caller makes to it is seen by this object too.
     */
    public List<ListsBean> getLists() {
        return lists;
    }

    public void setLists(List<ListsBean> lists) {
        this.lists = lists;
    }

    /**
     * One invoice request record; it implements Serializable and every field is a String or int,
     * so a whole record can go through Java serialization.
     */
    public static class ListsBean implements Serializable {

        /**
         * Raw value as received; read it through getAddressee, which swaps an empty value for "".
         */
        @SerializedName("addressee")
        private String addressee;
        /**
         * area, city and province are numeric values with text twins in areaStr, cityStr and
         * provinceStr; nothing here keeps each pair in step, and an int left out of the JSON stays
         * 0.
         */
        @SerializedName("area")
        private int area;
        @SerializedName("city")
        private int city;
        @SerializedName("email")
        private String email;
        @SerializedName("province")
        private int province;
        @SerializedName("phone")
        private String phone;
        @SerializedName("address")
        private String address;
        @SerializedName("userId")
        private int userId;
        @SerializedName("statusStr")
        private String statusStr;
        @SerializedName("areaStr")
        private String areaStr;
        @SerializedName("taxNo")
        private String taxNo;
        /**
         * All bill ids arrive as one String rather than a list; splitting it, and checking it
         * against billNums, is left to callers.
         */
        @SerializedName("billIds")
        private String billIds;
        @SerializedName("cityStr")
        private String cityStr;
        /**
         * status and statusStr are set independently, so changing one never touches the other, and
         * getStatusStr falls back to a fixed label only when statusStr itself is empty.
         */
        @SerializedName("status")
        private int status;
        /**
         * The record id is a String, while userId, corpId and cardUserId are int.
         */
        @SerializedName("id")
        private String id;
        @SerializedName("corpId")
        private int corpId;
        @SerializedName("expressName")
        private String expressName;
        @SerializedName("expressCode")
        private String expressCode;
        @SerializedName("invoiceTitle")
        private String invoiceTitle;
        @SerializedName("titleTypeStr")
        private String titleTypeStr;
        /**
         * Deal and request times are each held twice, as an int and as preformatted text; the
         * class never converts between them, so a caller that sets one form must also set the
         * other if both are shown.
         */
        @SerializedName("dealTimeInt")
        private int dealTimeInt;
        @SerializedName("requestTimeStr")
        private String requestTimeStr;
        @SerializedName("cardUserId")
        private int cardUserId;
        @SerializedName("provinceStr")
        private String provinceStr;
        @SerializedName("requestTimeInt")
        private int requestTimeInt;
        @SerializedName("titleType")
        private int titleType;
        @SerializedName("invoiceTypeStr")
        private String invoiceTypeStr;
        @SerializedName("dealTimeStr")
        private String dealTimeStr;
        /**
         * Stored as int, so a JSON value with a fractional part makes Gson's integer parsing throw
         * instead of rounding.
         */
        @SerializedName("invoiceMoney")
        private int invoiceMoney;
        @SerializedName("invoiceContent")
        private String invoiceContent;
        @SerializedName("invoiceType")
        private int invoiceType;
        @SerializedName("billNums")
        private int billNums;//	发票账单的数量
        @SerializedName("statusMsg")
        private String statusMsg;
        /**
         * invoiceTyd maps its own JSON key and is independent of invoiceType; reading one never
         * yields the other.
         */
        @SerializedName("invoiceTyd")
        private int invoiceTyd;

        public String getStatusMsg() {
            return statusMsg;
        }

        public void setStatusMsg(String statusMsg) {
            this.statusMsg = statusMsg;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        /**
         * When MoneyFormatter.isEmpty reports the stored addressee empty this returns "",
         * otherwise the stored value unchanged.
         */
        public String getAddressee() {
            return MoneyFormatter.isEmpty(addressee)?"":addressee;
        }

        public void setAddressee(String addressee) {
            this.addressee = addressee;
        }

        public int getArea() {
            return area;
        }

        public void setArea(int area) {
            this.area = area;
        }

        public String getAreaStr() {
            return areaStr;
        }

        public void setAreaStr(String areaStr) {
            this.areaStr = areaStr;
        }

        public String getBillIds() {
            return billIds;
        }

        public void setBillIds(String billIds) {
            this.billIds = billIds;
        }

        public int getBillNums() {
            return billNums;
        }

        public void setBillNums(int billNums) {
            this.billNums = billNums;
        }

        public int getCardUserId() {
            return cardUserId;
        }

        public void setCardUserId(int cardUserId) {
            this.cardUserId = cardUserId;
        }

        public int getCity() {
            return city;
        }

        public void setCity(int city) {
            this.city = city;
        }

        public String getCityStr() {
            return cityStr;
        }

        public void setCityStr(String cityStr) {
            this.cityStr = cityStr;
        }

        public int getCorpId() {
            return corpId;
        }

        public void setCorpId(int corpId) {
            this.corpId = corpId;
        }

        public int getDealTimeInt() {
            return dealTimeInt;
        }

        public void setDealTimeInt(int dealTimeInt) {
            this.dealTimeInt = dealTimeInt;
        }

        public String getDealTimeStr() {
            return dealTimeStr;
        }

        public void setDealTimeStr(String dealTimeStr) {
            this.dealTimeStr = dealTimeStr;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getExpressCode() {
            return expressCode;
        }

        public void setExpressCode(String expressCode) {
            this.expressCode = expressCode;
        }

        public String getExpressName() {
            return expressName;
        }

        public void setExpressName(String expressName) {
            this.expressName = expressName;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getInvoiceContent() {
            return invoiceContent;
        }

        public void setInvoiceContent(String invoiceContent) {
            this.invoiceContent = invoiceContent;
        }

        public int getInvoiceMoney() {
            return invoiceMoney;
        }

        public void setInvoiceMoney(int invoiceMoney) {
            this.invoiceMoney = invoiceMoney;
        }

        public String getInvoiceTitle() {
            return invoiceTitle;
        }

        public void setInvoiceTitle(String invoiceTitle) {
            this.invoiceTitle = invoiceTitle;
        }

        public int getInvoiceType() {
            return invoiceType;
        }

        public void setInvoiceType(int invoiceType) {
            this.invoiceType = invoiceType;
        }

        public String getInvoiceTypeStr() {
            return invoiceTypeStr;
        }

        public void setInvoiceTypeStr(String invoiceTypeStr) {
            this.invoiceTypeStr = invoiceTypeStr;
        }

        /**
         * Same substitution as getAddressee: a phone that MoneyFormatter.isEmpty reports empty
         * comes back as "" instead of the raw value, e.g. after setPhone("123") it returns "123".
         */
        public String getPhone() {
            return MoneyFormatter.isEmpty(phone)?"":phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public int getProvince() {
            return province;
        }

        public void setProvince(int province) {
            this.province = province;
        }

        public String getProvinceStr() {
            return provinceStr;
        }

        public void setProvinceStr(String provinceStr) {
            this.provinceStr = provinceStr;
        }

        public int getRequestTimeInt() {
            return requestTimeInt;
        }

        public void setRequestTimeInt(int requestTimeInt) {
            this.requestTimeInt = requestTimeInt;
        }

        public String getRequestTimeStr() {
            return requestTimeStr;
        }

        public void setRequestTimeStr(String requestTimeStr) {
            this.requestTimeStr = requestTimeStr;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        /**
         * Unlike getAddressee and getPhone, the default here is a fixed label rather than "", so
         * an empty statusStr still yields readable text; the int status is not consulted.
         */
        public String getStatusStr() {
            return MoneyFormatter.isEmpty(statusStr)?"未知状态":statusStr;
        }

        /**
         * Stores the value as given, even if empty; the fallback label is applied only at read
         * time by getStatusStr.
         */
        public void setStatusStr(String statusStr) {
            this.statusStr = statusStr;
        }

        public String getTaxNo() {
            return taxNo;
        }

        public void setTaxNo(String taxNo) {
            this.taxNo = taxNo;
        }

        public int getTitleType() {
            return titleType;
        }

        public void setTitleType(int titleType) {
            this.titleType = titleType;
        }

        public String getTitleTypeStr() {
            return titleTypeStr;
        }

        public void setTitleTypeStr(String titleTypeStr) {
            this.titleTypeStr = titleTypeStr;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public int getInvoiceTyd() {
            return invoiceTyd;
        }

        public void setInvoiceTyd(int invoiceTyd) {
            this.invoiceTyd = invoiceTyd;
        }
    }
}
