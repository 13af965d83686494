/*
 * Holds a list of charging records, one ListsBean per record, each with vehicle and site, charge
 * start and end times, duration, energy, bill state and a set of money amounts that partly match
 * RecordBillModel.DetailBean. Every accessor is a plain get or set, so no total, state text or
 * time format is computed here and each value is kept exactly as set.
 */
package com.welvotra.charge.data.network.model;

import java.util.List;

/**
 * 充电纪录列表
 */
public class RecordListModel extends BaseData {

    /**
     * Null until set and returned as held, so a missing list and an empty one reach callers
     * differently.
     */
    private List<ListsBean> lists;

    public List<ListsBean> getLists() {
        return lists;
    }

    public void setLists(List<ListsBean> lists) {
        this.lists = lists;
    }

    /**
     * Not Serializable; a plain bean in which every money field is an int.
     */
    public static class ListsBean {

        private int activityDiscountMoney;//优惠金额
        private int couponMoney;//代金券抵扣金额
        private int cashCouponMoney;//现金券抵扣金额
        private int giveCashCouponMoney;//赠送现金券金额
        private int accountMoney;//费用
        private int realPayChargeMoney;//实际支付充电费金额
        private int realPayServiceMoney;//实际支付服务费金额
        /**
         * billState and billStateStr are a number and its text, set separately; updating one
         * leaves the other as it was.
         */
        private int billState;
        private String billStateStr;
        private String brandName;
        private int carId;
        /**
         * The start time is held both as an int and as text, while the end time exists only as
         * text; nothing keeps the two start forms in step.
         */
        private int chargeBeginTimeInt;
        private String chargeBeginTimeStr;
        private String chargeEndTimeStr;
        /**
         * No unit is given, and chargeTime below is separate free text; neither is derived from
         * the begin and end times.
         */
        private int chargeLastTime;//充电时长
        private String chargeTime;
        /**
         * discountMoney is separate from activityDiscountMoney above, and each has its own
         * accessor pair.
         */
        private int discountMoney;
        private int id;
        private String licenseNumber;
        private String modelName;
        /**
         * payableMoney, realPayMoney and refundMoney are stored separately; no method relates
         * them, so any balance shown must be computed by the caller.
         */
        private int payableMoney;
        private int realPayMoney;
        private int refundMoney;
        private int siteId;
        private String siteName;
        /**
         * totalChargeMoney and totalServiceMoney sit beside totalMoney with no sum enforced; e.g.
         * setting totalChargeMoney to 500 leaves totalMoney unchanged.
         */
        private int totalChargeMoney;
        /**
         * Energy is text, so numeric use must parse it and allow for text that is not a number.
         */
        private String totalEnergydifAfterCharge;//充电总能量
        private int totalMoney;
        private int totalServiceMoney;

        public int getActivityDiscountMoney() {
            return activityDiscountMoney;
        }

        public void setActivityDiscountMoney(int activityDiscountMoney) {
            this.activityDiscountMoney = activityDiscountMoney;
        }

        public int getCouponMoney() {
            return couponMoney;
        }

        public void setCouponMoney(int couponMoney) {
            this.couponMoney = couponMoney;
        }

        public int getCashCouponMoney() {
            return cashCouponMoney;
        }

        public void setCashCouponMoney(int cashCouponMoney) {
            this.cashCouponMoney = cashCouponMoney;
        }

        public int getGiveCashCouponMoney() {
            return giveCashCouponMoney;
        }

        public void setGiveCashCouponMoney(int giveCashCouponMoney) {
            this.giveCashCouponMoney = giveCashCouponMoney;
        }

        public int getAccountMoney() {
            return accountMoney;
        }

        public void setAccountMoney(int accountMoney) {
            this.accountMoney = accountMoney;
        }

        public int getRealPayChargeMoney() {
            return realPayChargeMoney;
        }

        public void setRealPayChargeMoney(int realPayChargeMoney) {
            this.realPayChargeMoney = realPayChargeMoney;
        }

        public int getRealPayServiceMoney() {
            return realPayServiceMoney;
        }

        public void setRealPayServiceMoney(int realPayServiceMoney) {
            this.realPayServiceMoney = realPayServiceMoney;
        }

        public int getBillState() {
            return billState;
        }

        public void setBillState(int billState) {
            this.billState = billState;
        }

        public String getBillStateStr() {
            return billStateStr;
        }

        public void setBillStateStr(String billStateStr) {
            this.billStateStr = billStateStr;
        }

        public String getBrandName() {
            return brandName;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public int getCarId() {
            return carId;
        }

        public void setCarId(int carId) {
            this.carId = carId;
        }

        public int getChargeBeginTimeInt() {
            return chargeBeginTimeInt;
        }

        public void setChargeBeginTimeInt(int chargeBeginTimeInt) {
            this.chargeBeginTimeInt = chargeBeginTimeInt;
        }

        public String getChargeBeginTimeStr() {
            return chargeBeginTimeStr;
        }

        public void setChargeBeginTimeStr(String chargeBeginTimeStr) {
            this.chargeBeginTimeStr = chargeBeginTimeStr;
        }

        public String getChargeEndTimeStr() {
            return chargeEndTimeStr;
        }

        public void setChargeEndTimeStr(String chargeEndTimeStr) {
            this.chargeEndTimeStr = chargeEndTimeStr;
        }

        public int getChargeLastTime() {
            return chargeLastTime;
        }

        public void setChargeLastTime(int chargeLastTime) {
            this.chargeLastTime = chargeLastTime;
        }

        public String getChargeTime() {
            return chargeTime;
        }

        public void setChargeTime(String chargeTime) {
            this.chargeTime = chargeTime;
        }

        public int getDiscountMoney() {
            return discountMoney;
        }

        public void setDiscountMoney(int discountMoney) {
            this.discountMoney = discountMoney;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getLicenseNumber() {
            return licenseNumber;
        }

        public void setLicenseNumber(String licenseNumber) {
            this.licenseNumber = licenseNumber;
        }

        public String getModelName() {
            return modelName;
        }

        public void setModelName(String modelName) {
            this.modelName = modelName;
        }

        public int getPayableMoney() {
            return payableMoney;
        }

        public void setPayableMoney(int payableMoney) {
            this.payableMoney = payableMoney;
        }

        public int getRealPayMoney() {
            return realPayMoney;
        }

        public void setRealPayMoney(int realPayMoney) {
            this.realPayMoney = realPayMoney;
        }

        public int getRefundMoney() {
            return refundMoney;
        }

        public void setRefundMoney(int refundMoney) {
            this.refundMoney = refundMoney;
        }

        public int getSiteId() {
            return siteId;
        }

        public void setSiteId(int siteId) {
            this.siteId = siteId;
        }

        public String getSiteName() {
            return siteName;
        }

        public void setSiteName(String siteName) {
            this.siteName = siteName;
        }

        public int getTotalChargeMoney() {
            return totalChargeMoney;
        }

        public void setTotalChargeMoney(int totalChargeMoney) {
            this.totalChargeMoney = totalChargeMoney;
        }

        public String getTotalEnergydifAfterCharge() {
            return totalEnergydifAfterCharge;
        }

        public void setTotalEnergydifAfterCharge(String totalEnergydifAfterCharge) {
            this.totalEnergydifAfterCharge = totalEnergydifAfterCharge;
        }

        public int getTotalMoney() {
            return totalMoney;
        }

        public void setTotalMoney(int totalMoney) {
            this.totalMoney = totalMoney;
        }

        public int getTotalServiceMoney() {
            return totalServiceMoney;
        }

        public void setTotalServiceMoney(int totalServiceMoney) {
            this.totalServiceMoney = totalServiceMoney;
        }
    }
}
