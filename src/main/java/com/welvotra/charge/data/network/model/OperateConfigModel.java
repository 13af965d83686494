/*
 * Holds an operating configuration received over the network. The outer model wraps one
 * ConfigDetailBean, which carries display text, image references, invoice and agreement text,
 * money-related integers and a service phone number as plain fields, each with its own getter and
 * setter. Both classes implement Serializable, so the whole object can pass through Java
 * serialization. Both override toString to list their fields for logging. No method computes or
 * validates anything, each accessor reads or writes one field, and no call order is required.
 */
package com.welvotra.charge.data.network.model;

import java.io.Serializable;


public class OperateConfigModel extends BaseData implements Serializable {

    /**
     * The field is public and has no accessor, so callers read and assign it directly. It stays
     * null until something sets it, and toString then prints configDetail=null instead of
     * throwing.
     */
    public ConfigDetailBean configDetail;

    /**
     * This value is fixed as the stream identifier for Java serialization. Changing it makes
     * instances serialized before the change fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 5694782596632766599L;

    /**
     * String concatenation calls ConfigDetailBean.toString, so the output nests the inner bean's
     * full field listing inside these braces.
     */
    @Override
    public String toString() {
        return "OperateConfigModel{" +
                "configDetail=" + configDetail +
                '}';
    }

    /**
     * This class must stay Serializable because the enclosing model is Serializable and holds an
     * instance; a non-serializable value in that field would make ObjectOutputStream throw
     * NotSerializableException. It declares no serialVersionUID, so the runtime derives one from
     * the class shape. Adding, removing or retyping a field changes that identifier and breaks
     * reading older serialized copies.
     */
    public static class ConfigDetailBean implements Serializable {



        /**
         * String fields start as null and int fields as 0 until a setter or deserializer fills
         * them. An int that reads 0 therefore cannot be told apart from one that was never set.
         */
        private String authJson;
        private String backgroundImg;
        private String balanceRefundDesc;
        private String checkedImg;
        /**
         * The creation time is held twice, as an int here and as a String in createTimeStr.
         * Nothing in this class derives one from the other, so both must be set to keep them
         * consistent. An int holds at most 2,147,483,647.
         */
        private int createTimeInt;
        private String createTimeStr;
        private int creater;
        private int id;
        private String invoiceContent;
        private String invoiceCue;
        private int invoiceExpires;
        private String invoiceRemark;
        /**
         * This flag is an int rather than a boolean, so any integer is accepted. The class does no
         * range checking on this or any other int field.
         */
        private int isAutoSettlement;
        private String logoImg;
        /**
         * lowestmoney, postage and postmoney are plain ints with no unit stated in this class.
         * Callers must agree on the unit, since no conversion happens here.
         */
        private int lowestmoney;
        private int miniStatus;
        /**
         * Like createTimeInt, this int has a String companion, miniStatusTimeStr, that is set
         * separately.
         */
        private int miniStatusTimeInt;
        private String miniStatusTimeStr;
        private String miniVersion;
        private String poiImg;
        private int postage;
        private int postmoney;
        private String rechargePanel;
        private String serviceTel;
        private String showName;
        private String topUpAgreement;
        private String uncheckImg;
        private String userAgreement;

        /**
         * The workTime accessors sit above the field's declaration. Java resolves members
         * regardless of order, so this placement changes nothing.
         */
        public String getWorkTime() {
            return workTime;
        }

        public void setWorkTime(String workTime) {
            this.workTime = workTime;
        }

        /**
         * workTime is left out of toString, so it never appears in the logged output.
         */
        private String workTime;

        public String getAuthJson() {
            return authJson;
        }

        public void setAuthJson(String authJson) {
            this.authJson = authJson;
        }

        public String getBackgroundImg() {
            return backgroundImg;
        }

        public void setBackgroundImg(String backgroundImg) {
            this.backgroundImg = backgroundImg;
        }

        public String getBalanceRefundDesc() {
            return balanceRefundDesc;
        }

        public void setBalanceRefundDesc(String balanceRefundDesc) {
            this.balanceRefundDesc = balanceRefundDesc;
        }

        public String getCheckedImg() {
            return checkedImg;
        }

        public void setCheckedImg(String checkedImg) {
            this.checkedImg = checkedImg;
        }

        public int getCreateTimeInt() {
            return createTimeInt;
        }

        public void setCreateTimeInt(int createTimeInt) {
            this.createTimeInt = createTimeInt;
        }

        public String getCreateTimeStr() {
            return createTimeStr;
        }

        public void setCreateTimeStr(String createTimeStr) {
            this.createTimeStr = createTimeStr;
        }

        public int getCreater() {
            return creater;
        }

        public void setCreater(int creater) {
            this.creater = creater;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getInvoiceContent() {
            return invoiceContent;
        }

        public void setInvoiceContent(String invoiceContent) {
            this.invoiceContent = invoiceContent;
        }

        public String getInvoiceCue() {
            return invoiceCue;
        }

        public void setInvoiceCue(String invoiceCue) {
            this.invoiceCue = invoiceCue;
        }

        public int getInvoiceExpires() {
            return invoiceExpires;
        }

        public void setInvoiceExpires(int invoiceExpires) {
            this.invoiceExpires = invoiceExpires;
        }

        public String getInvoiceRemark() {
            return invoiceRemark;
        }

        public void setInvoiceRemark(String invoiceRemark) {
            this.invoiceRemark = invoiceRemark;
        }

        public int getIsAutoSettlement() {
            return isAutoSettlement;
        }

        public void setIsAutoSettlement(int isAutoSettlement) {
            this.isAutoSettlement = isAutoSettlement;
        }

        public String getLogoImg() {
            return logoImg;
        }

        public void setLogoImg(String logoImg) {
            this.logoImg = logoImg;
        }

        public int getLowestmoney() {
            return lowestmoney;
        }

        public void setLowestmoney(int lowestmoney) {
            this.lowestmoney = lowestmoney;
        }

        public int getMiniStatus() {
            return miniStatus;
        }

        public void setMiniStatus(int miniStatus) {
            this.miniStatus = miniStatus;
        }

        public int getMiniStatusTimeInt() {
            return miniStatusTimeInt;
        }

        public void setMiniStatusTimeInt(int miniStatusTimeInt) {
            this.miniStatusTimeInt = miniStatusTimeInt;
        }

        public String getMiniStatusTimeStr() {
            return miniStatusTimeStr;
        }

        public void setMiniStatusTimeStr(String miniStatusTimeStr) {
            this.miniStatusTimeStr = miniStatusTimeStr;
        }

        public String getMiniVersion() {
            return miniVersion;
        }

        public void setMiniVersion(String miniVersion) {
            this.miniVersion = miniVersion;
        }

        public String getPoiImg() {
            return poiImg;
        }

        public void setPoiImg(String poiImg) {
            this.poiImg = poiImg;
        }

        public int getPostage() {
            return postage;
        }

        public void setPostage(int postage) {
            this.postage = postage;
        }

        public int getPostmoney() {
            return postmoney;
        }

        public void setPostmoney(int postmoney) {
            this.postmoney = postmoney;
        }

        public String getRechargePanel() {
            return rechargePanel;
        }

        public void setRechargePanel(String rechargePanel) {
            this.rechargePanel = rechargePanel;
        }

        public String getServiceTel() {
            return serviceTel;
        }

        public void setServiceTel(String serviceTel) {
            this.serviceTel = serviceTel;
        }

        public String getShowName() {
            return showName;
        }

        public void setShowName(String showName) {
            this.showName = showName;
        }

        public String getTopUpAgreement() {
            return topUpAgreement;
        }

        public void setTopUpAgreement(String topUpAgreement) {
            this.topUpAgreement = topUpAgreement;
        }

        public String getUncheckImg() {
            return uncheckImg;
        }

        public void setUncheckImg(String uncheckImg) {
            this.uncheckImg = uncheckImg;
        }

        public String getUserAgreement() {
            return userAgreement;
        }

        public void setUserAgreement(String userAgreement) {
            this.userAgreement = userAgreement;
        }

        /**
         * Each String value is wrapped in single quotes and each int is printed bare. A null
         * String prints as 'null', so the output cannot distinguish a null from the literal text
         * "null".
         */
        @Override
        public String toString() {
            return "ConfigDetailBean{" +
                    "authJson='" + authJson + '\'' +
                    ", backgroundImg='" + backgroundImg + '\'' +
                    ", balanceRefundDesc='" + balanceRefundDesc + '\'' +
                    ", checkedImg='" + checkedImg + '\'' +
                    ", createTimeInt=" + createTimeInt +
                    ", createTimeStr='" + createTimeStr + '\'' +
                    ", creater=" + creater +
                    ", id=" + id +
                    ", invoiceContent='" + invoiceContent + '\'' +
                    ", invoiceCue='" + invoiceCue + '\'' +
                    ", invoiceExpires=" + invoiceExpires +
                    ", invoiceRemark='" + invoiceRemark + '\'' +
                    ", isAutoSettlement=" + isAutoSettlement +
                    ", logoImg='" + logoImg + '\'' +
                    ", lowestmoney=" + lowestmoney +
                    ", miniStatus=" + miniStatus +
                    ", miniStatusTimeInt=" + miniStatusTimeInt +
                    ", miniStatusTimeStr='" + miniStatusTimeStr + '\'' +
                    ", miniVersion='" + miniVersion + '\'' +
                    ", poiImg='" + poiImg + '\'' +
                    ", postage=" + postage +
                    ", postmoney=" + postmoney +
                    ", rechargePanel='" + rechargePanel + '\'' +
                    ", serviceTel='" + serviceTel + '\'' +
                    ", showName='" + showName + '\'' +
                    ", topUpAgreement='" + topUpAgreement + '\'' +
                    ", uncheckImg='" + uncheckImg + '\'' +
                    ", userAgreement='" + userAgreement + '\'' +
                    '}';
        }
    }
}
