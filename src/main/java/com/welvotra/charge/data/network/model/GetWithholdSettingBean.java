/*
 * Models a reply with one nested clientAutomaticPay object. It holds account and user ids, account
 * and coupon priorities, an automaticPay integer, and create and update times in both int and
 * string form. Gson fills both levels from the annotated keys, and every accessor returns or
 * stores its field unchanged.
 */
package com.welvotra.charge.data.network.model;

import com.google.gson.annotations.SerializedName;

public class GetWithholdSettingBean  extends BaseData{

    @SerializedName("clientAutomaticPay")
    private ClientAutomaticPayBean clientAutomaticPay;

    /**
     * Null when the reply omits "clientAutomaticPay"; reading any setting then needs a null check
     * first.
     */
    public ClientAutomaticPayBean getClientAutomaticPay() {
        return clientAutomaticPay;
    }

    public void setClientAutomaticPay(ClientAutomaticPayBean clientAutomaticPay) {
        this.clientAutomaticPay = clientAutomaticPay;
    }

    /**
     * Absent int keys leave their fields at 0, so a missing automaticPay or priority looks the
     * same as an explicit 0.
     */
    public static class ClientAutomaticPayBean {

        @SerializedName("accountId")
        private int accountId;
        /**
         * The two priorities are separate integers; this class does not compare or order them.
         */
        @SerializedName("accountPriority")
        private int accountPriority;
        /**
         * An int rather than a boolean, passed through without interpretation.
         */
        @SerializedName("automaticPay")
        private int automaticPay;
        @SerializedName("couponPriority")
        private int couponPriority;
        /**
         * Create and update times each arrive as an int and a string from separate keys; a setter
         * changes one form without touching the other.
         */
        @SerializedName("createTimeInt")
        private int createTimeInt;
        @SerializedName("createTimeStr")
        private String createTimeStr;
        @SerializedName("id")
        private int id;
        @SerializedName("updateTimeInt")
        private int updateTimeInt;
        @SerializedName("updateTimeStr")
        private String updateTimeStr;
        @SerializedName("userId")
        private int userId;

        public int getAccountId() {
            return accountId;
        }

        public void setAccountId(int accountId) {
            this.accountId = accountId;
        }

        public int getAccountPriority() {
            return accountPriority;
        }

        public void setAccountPriority(int accountPriority) {
            this.accountPriority = accountPriority;
        }

        public int getAutomaticPay() {
            return automaticPay;
        }

        public void setAutomaticPay(int automaticPay) {
            this.automaticPay = automaticPay;
        }

        public int getCouponPriority() {
            return couponPriority;
        }

        public void setCouponPriority(int couponPriority) {
            this.couponPriority = couponPriority;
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

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getUpdateTimeInt() {
            return updateTimeInt;
        }

        public void setUpdateTimeInt(int updateTimeInt) {
            this.updateTimeInt = updateTimeInt;
        }

        public String getUpdateTimeStr() {
            return updateTimeStr;
        }

        public void setUpdateTimeStr(String updateTimeStr) {
            this.updateTimeStr = updateTimeStr;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }
}
