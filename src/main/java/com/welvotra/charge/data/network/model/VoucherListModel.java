/*
 * Holds a decoded coupon listing response: the root carries one cashCoupon object that splits
 * coupons into the JSON arrays canUseCoupon and noCanUseCoupon. Gson fills each field from the
 * JSON key named in its @SerializedName annotation, so renaming a Java field leaves the mapping
 * intact while editing an annotation string changes which key is read. Both element classes
 * declare the same twenty fields under the same keys and types. Nothing here validates, derives or
 * converts values; getters return fields as they are and setters replace them.
 */
package com.welvotra.charge.data.network.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Callers must null-check getCashCoupon before reaching either list, because the root offers no
 * default container.
 */
public class VoucherListModel extends BaseData {

    /**
     * The only payload this class adds on top of BaseData; it stays null when the response omits
     * cashCoupon or sends it as null.
     */
    @SerializedName("cashCoupon")
    private CashCouponBean cashCoupon;

    public CashCouponBean getCashCoupon() {
        return cashCoupon;
    }

    public void setCashCoupon(CashCouponBean cashCoupon) {
        this.cashCoupon = cashCoupon;
    }

    /**
     * Container for the two coupon lists; each list is null, not empty, when its key is missing
     * from the JSON, while an empty JSON array yields an empty list.
     */
    public static class CashCouponBean {
        /**
         * Elements decode as CanUseCouponBean, in the same order as the JSON array.
         */
        @SerializedName("canUseCoupon")
        private List<CanUseCouponBean> canUseCoupon;
        /**
         * Elements decode as NoCanUseCouponBean, which reads the same keys as the other list's
         * element class, so one coupon object shape feeds both lists.
         */
        @SerializedName("noCanUseCoupon")
        private List<NoCanUseCouponBean> noCanUseCoupon;

        /**
         * Returns the decoded list itself, not a copy, so changes made through it show in this
         * object.
         */
        public List<NoCanUseCouponBean> getNoCanUseCoupon() {
            return noCanUseCoupon;
        }

        public void setNoCanUseCoupon(List<NoCanUseCouponBean> noCanUseCoupon) {
            this.noCanUseCoupon = noCanUseCoupon;
        }

        public List<CanUseCouponBean> getCanUseCoupon() {
            return canUseCoupon;
        }

        public void setCanUseCoupon(List<CanUseCouponBean> canUseCoupon) {
            this.canUseCoupon = canUseCoupon;
        }

        /**
         * One coupon entry from the canUseCoupon array; every field maps to the JSON key named in
         * its annotation and has a plain getter and setter, with no checks or computed values.
         */
        public static class CanUseCouponBean {

            /**
             * String fields such as this stay null when the key is absent, so display or
             * formatting code that reads them needs a null check.
             */
            @SerializedName("couponName")
            private String couponName;
            @SerializedName("couponTypeStr")
            private String couponTypeStr;
            /**
             * Fields declared int hold whole numbers only; Gson rejects a JSON value with a
             * fractional part here, which fails decoding of the whole response, and an absent key
             * leaves 0.
             */
            @SerializedName("couponAmount")
            private int couponAmount;
            @SerializedName("couponRemain")
            private int couponRemain;
            @SerializedName("discountsStr")
            private String discountsStr;
            @SerializedName("validityPeriodStr")
            private String validityPeriodStr;
            @SerializedName("couponUseStr")
            private String couponUseStr;
            /**
             * id defaults to 0 when the key is absent, so a 0 here cannot be told apart from a
             * missing id.
             */
            @SerializedName("id")
            private int id;
            /**
             * The only double field in the class, so it alone accepts fractional JSON numbers such
             * as 8.5; the fields ending in Str arrive as their own keys and are not computed from
             * the numeric ones here.
             */
            @SerializedName("discounts")
            private double discounts;
            @SerializedName("activityId")
            private int activityId;
            @SerializedName("createTimeStr")
            private String createTimeStr;
            @SerializedName("expiryTimeStr")
            private String expiryTimeStr;
            @SerializedName("couponMoney")
            private int couponMoney;
            @SerializedName("couponType")
            private int couponType;
            /**
             * Declared int, not boolean, so JSON true or false does not decode into it; the value
             * has to arrive as a number.
             */
            @SerializedName("isShare")
            private int isShare;
            @SerializedName("couponUseType")
            private int couponUseType;
            @SerializedName("feeCondition")
            private int feeCondition;
            @SerializedName("consumeMoney")
            private int consumeMoney;
            @SerializedName("useStatus")
            private int useStatus;
            /**
             * Last mapped key; adding a key means adding an annotated field plus accessors here,
             * and the same in NoCanUseCouponBean if both lists should carry it.
             */
            @SerializedName("balance")
            private int balance;

            public int getActivityId() {
                return activityId;
            }

            public void setActivityId(int activityId) {
                this.activityId = activityId;
            }

            public int getBalance() {
                return balance;
            }

            public void setBalance(int balance) {
                this.balance = balance;
            }

            public int getConsumeMoney() {
                return consumeMoney;
            }

            public void setConsumeMoney(int consumeMoney) {
                this.consumeMoney = consumeMoney;
            }

            public int getCouponAmount() {
                return couponAmount;
            }

            public void setCouponAmount(int couponAmount) {
                this.couponAmount = couponAmount;
            }

            public int getCouponMoney() {
                return couponMoney;
            }

            public void setCouponMoney(int couponMoney) {
                this.couponMoney = couponMoney;
            }

            public String getCouponName() {
                return couponName;
            }

            public void setCouponName(String couponName) {
                this.couponName = couponName;
            }

            public int getCouponRemain() {
                return couponRemain;
            }

            public void setCouponRemain(int couponRemain) {
                this.couponRemain = couponRemain;
            }

            public int getCouponType() {
                return couponType;
            }

            public void setCouponType(int couponType) {
                this.couponType = couponType;
            }

            public String getCouponTypeStr() {
                return couponTypeStr;
            }

            public void setCouponTypeStr(String couponTypeStr) {
                this.couponTypeStr = couponTypeStr;
            }

            public String getCouponUseStr() {
                return couponUseStr;
            }

            public void setCouponUseStr(String couponUseStr) {
                this.couponUseStr = couponUseStr;
            }

            public int getCouponUseType() {
                return couponUseType;
            }

            public void setCouponUseType(int couponUseType) {
                this.couponUseType = couponUseType;
            }

            public String getCreateTimeStr() {
                return createTimeStr;
            }

            public void setCreateTimeStr(String createTimeStr) {
                this.createTimeStr = createTimeStr;
            }

            /**
             * Returns the raw double; turning a value such as 8.5 into display text is left to the
             * caller, since discountsStr is read from its own key.
             */
            public double getDiscounts() {
                return discounts;
            }

            public void setDiscounts(double discounts) {
                this.discounts = discounts;
            }

            public String getDiscountsStr() {
                return discountsStr;
            }

            public void setDiscountsStr(String discountsStr) {
                this.discountsStr = discountsStr;
            }

            public String getExpiryTimeStr() {
                return expiryTimeStr;
            }

            public void setExpiryTimeStr(String expiryTimeStr) {
                this.expiryTimeStr = expiryTimeStr;
            }

            public int getFeeCondition() {
                return feeCondition;
            }

            public void setFeeCondition(int feeCondition) {
                this.feeCondition = feeCondition;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getIsShare() {
                return isShare;
            }

            public void setIsShare(int isShare) {
                this.isShare = isShare;
            }

            public int getUseStatus() {
                return useStatus;
            }

            public void setUseStatus(int useStatus) {
                this.useStatus = useStatus;
            }

            public String getValidityPeriodStr() {
                return validityPeriodStr;
            }

            public void setValidityPeriodStr(String validityPeriodStr) {
                this.validityPeriodStr = validityPeriodStr;
            }
        }

        /**
         * One coupon entry from the noCanUseCoupon array; its twenty fields, keys, types and
         * accessors match CanUseCouponBean one for one, yet the two classes share no parent, so an
         * entry from one list cannot be passed where the other type is expected.
         */
        public static class NoCanUseCouponBean {
            @SerializedName("couponName")
            private String couponName;
            @SerializedName("couponTypeStr")
            private String couponTypeStr;
            @SerializedName("couponAmount")
            private int couponAmount;
            @SerializedName("couponRemain")
            private int couponRemain;
            @SerializedName("discountsStr")
            private String discountsStr;
            @SerializedName("validityPeriodStr")
            private String validityPeriodStr;
            @SerializedName("couponUseStr")
            private String couponUseStr;
            @SerializedName("id")
            private int id;
            /**
             * As in CanUseCouponBean, the only double field; all other numbers are int and decode
             * under the same whole-number rule.
             */
            @SerializedName("discounts")
            private double discounts;
            @SerializedName("activityId")
            private int activityId;
            @SerializedName("createTimeStr")
            private String createTimeStr;
            @SerializedName("expiryTimeStr")
            private String expiryTimeStr;
            @SerializedName("couponMoney")
            private int couponMoney;
            @SerializedName("couponType")
            private int couponType;
            /**
             * Also an int rather than a boolean, matching CanUseCouponBean.
             */
            @SerializedName("isShare")
            private int isShare;
            @SerializedName("couponUseType")
            private int couponUseType;
            @SerializedName("feeCondition")
            private int feeCondition;
            @SerializedName("consumeMoney")
            private int consumeMoney;
            @SerializedName("useStatus")
            private int useStatus;
            /**
             * Last mapped key; keep this field list aligned with CanUseCouponBean whenever either
             * changes.
             */
            @SerializedName("balance")
            private int balance;

            public int getActivityId() {
                return activityId;
            }

            public void setActivityId(int activityId) {
                this.activityId = activityId;
            }

            public int getBalance() {
                return balance;
            }

            public void setBalance(int balance) {
                this.balance = balance;
            }

            public int getConsumeMoney() {
                return consumeMoney;
            }

            public void setConsumeMoney(int consumeMoney) {
                this.consumeMoney = consumeMoney;
            }

            public int getCouponAmount() {
                return couponAmount;
            }

            public void setCouponAmount(int couponAmount) {
                this.couponAmount = couponAmount;
            }

            public int getCouponMoney() {
                return couponMoney;
            }

            public void setCouponMoney(int couponMoney) {
                this.couponMoney = couponMoney;
            }

            public String getCouponName() {
                return couponName;
            }

            public void setCouponName(String couponName) {
                this.couponName = couponName;
            }

            public int getCouponRemain() {
                return couponRemain;
            }

            public void setCouponRemain(int couponRemain) {
                this.couponRemain = couponRemain;
            }

            public int getCouponType() {
                return couponType;
            }

            public void setCouponType(int couponType) {
                this.couponType = couponType;
            }

            public String getCouponTypeStr() {
                return couponTypeStr;
            }

            public void setCouponTypeStr(String couponTypeStr) {
                this.couponTypeStr = couponTypeStr;
            }

            public String getCouponUseStr() {
                return couponUseStr;
            }

            public void setCouponUseStr(String couponUseStr) {
                this.couponUseStr = couponUseStr;
            }

            public int getCouponUseType() {
                return couponUseType;
            }

            public void setCouponUseType(int couponUseType) {
                this.couponUseType = couponUseType;
            }

            public String getCreateTimeStr() {
                return createTimeStr;
            }

            public void setCreateTimeStr(String createTimeStr) {
                this.createTimeStr = createTimeStr;
            }

            public double getDiscounts() {
                return discounts;
            }

            public void setDiscounts(double discounts) {
                this.discounts = discounts;
            }

            public String getDiscountsStr() {
                return discountsStr;
            }

            public void setDiscountsStr(String discountsStr) {
                this.discountsStr = discountsStr;
            }

            public String getExpiryTimeStr() {
                return expiryTimeStr;
            }

            public void setExpiryTimeStr(String expiryTimeStr) {
                this.expiryTimeStr = expiryTimeStr;
            }

            public int getFeeCondition() {
                return feeCondition;
            }

            public void setFeeCondition(int feeCondition) {
                this.feeCondition = feeCondition;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getIsShare() {
                return isShare;
            }

            public void setIsShare(int isShare) {
                this.isShare = isShare;
            }

            public int getUseStatus() {
                return useStatus;
            }

            public void setUseStatus(int useStatus) {
                this.useStatus = useStatus;
            }

            public String getValidityPeriodStr() {
                return validityPeriodStr;
            }

            public void setValidityPeriodStr(String validityPeriodStr) {
                this.validityPeriodStr = validityPeriodStr;
            }
        }
    }
}
