/*
 * Holds one charging order's bill: a top-level status plus a DetailBean with the station, pile,
 * vehicle and timing, and money split into charge fee, service fee, discounts, coupons and amounts
 * actually paid. Every accessor is a plain get or set. No value is derived, validated or formatted
 * here, so times, durations and energy stay as the text received and money amounts stay as raw
 * ints.
 */
package com.welvotra.charge.data.network.model;

public class RecordBillModel extends BaseData {

    /**
     * Top-level status, kept apart from detail.orderState; neither is derived from the other.
     */
    private int status;
    /**
     * Null until set and returned as held, so callers need a null check before reading any order
     * field.
     */
    private DetailBean detail;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public DetailBean getDetail() {
        return detail;
    }

    public void setDetail(DetailBean detail) {
        this.detail = detail;
    }


    /**
     * Unlike ReceiptHistoryList.ListsBean this does not implement Serializable, so it cannot go
     * through Java serialization as it stands.
     */
    public static class DetailBean {

        /**
         * orderTime and the charge begin and end times are plain Strings; no parsing or ordering
         * check happens here.
         */
        private String orderTime;
        private String province;
        private String licenseNumber;//车牌号
        private int id;
        private int interType;//接口类型
        private String brandName;
        private String address;
        private String city;
        /**
         * totalTime and totalCharge are text as well, so any arithmetic on duration or energy must
         * parse them first and handle text that is not a number.
         */
        private String totalTime;//总时长
        private String sessionId;//订单号
        /**
         * discountMoney and activityDiscountMoney both carry a discount note but are separate
         * fields; neither is computed from the other.
         */
        private int discountMoney;//优惠金额（分）
        private String siteName;//场站名称
        private String chargeBeginTime;//充电开始时间
        /**
         * All money fields are int; only discountMoney and chargeMoney are marked with a unit, and
         * the rest give none.
         */
        private int chargeMoney;//充电金额（分）
        private int orderState;//订单状态
        private String pileCode;//扣费桩
        private String totalCharge;//充电量
        private String chargeEndTime;//充电结束时间
        private String orderStateStr;//订单状态中文
        private String interName;
        private String district;
        private String modelName;//车型名称
        /**
         * realPayMoney is stored, not summed; the class never checks it against realPayChargeMoney
         * plus realPayServiceMoney, so a screen showing both relies on the figures it was given.
         */
        private int realPayMoney;//实际支付金额
        /**
         * ePileCode sits beside pileCode and pileNo as a third pile identifier; the three are
         * independent fields.
         */
        private String ePileCode;
        private String pileNo;//充电桩编号
        private int accountMoney;//费用
        /**
         * couponMoney, cashCouponMoney and giveCashCouponMoney are kept separate; by its note
         * giveCashCouponMoney is a coupon granted rather than one deducted.
         */
        private int couponMoney;//代金券抵扣金额
        private int cashCouponMoney;//现金券抵扣金额
        private int giveCashCouponMoney;//赠送现金券金额
        private int activityDiscountMoney;//优惠金额
        private int serviceMoney;//服务费金额
        private int realPayChargeMoney;//实际支付充电费金额
        private int realPayServiceMoney;//实际支付服务费金额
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

        public int getRealPayMoney() {
            return realPayMoney;
        }

        public void setRealPayMoney(int realPayMoney) {
            this.realPayMoney = realPayMoney;
        }

        /**
         * The accessor pair for ePileCode is named getEPileCode and setEPileCode, with a capital
         * E.
         */
        public String getEPileCode() {
            return ePileCode;
        }

        public void setEPileCode(String ePileCode) {
            this.ePileCode = ePileCode;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getSiteName() {
            return siteName;
        }

        public void setSiteName(String siteName) {
            this.siteName = siteName;
        }

        public String getPileNo() {
            return pileNo;
        }

        public void setPileNo(String pileNo) {
            this.pileNo = pileNo;
        }

        public String getChargeEndTime() {
            return chargeEndTime;
        }

        public void setChargeEndTime(String chargeEndTime) {
            this.chargeEndTime = chargeEndTime;
        }

        public int getChargeMoney() {
            return chargeMoney;
        }

        public void setChargeMoney(int chargeMoney) {
            this.chargeMoney = chargeMoney;
        }

        public int getOrderState() {
            return orderState;
        }

        public void setOrderState(int orderState) {
            this.orderState = orderState;
        }

        public String getPileCode() {
            return pileCode;
        }

        public void setPileCode(String pileCode) {
            this.pileCode = pileCode;
        }

        public String getOrderTime() {
            return orderTime;
        }

        public void setOrderTime(String orderTime) {
            this.orderTime = orderTime;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getLicenseNumber() {
            return licenseNumber;
        }

        public void setLicenseNumber(String licenseNumber) {
            this.licenseNumber = licenseNumber;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getInterType() {
            return interType;
        }

        public void setInterType(int interType) {
            this.interType = interType;
        }

        public String getBrandName() {
            return brandName;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getTotalTime() {
            return totalTime;
        }

        public void setTotalTime(String totalTime) {
            this.totalTime = totalTime;
        }

        public int getTotalMoney() {
            return totalMoney;
        }

        public void setTotalMoney(int totalMoney) {
            this.totalMoney = totalMoney;
        }

        /**
         * Declared after its accessors; placement has no effect in Java, and no note gives its
         * unit or how it relates to the paid amounts.
         */
        private int totalMoney;

        public String getSessionId() {
            return sessionId;
        }

        public void setSessionId(String sessionId) {
            this.sessionId = sessionId;
        }

        public int getDiscountMoney() {
            return discountMoney;
        }

        public void setDiscountMoney(int discountMoney) {
            this.discountMoney = discountMoney;
        }

        public String getInterName() {
            return interName;
        }

        public void setInterName(String interName) {
            this.interName = interName;
        }

        public String getOrderStateStr() {
            return orderStateStr;
        }

        public void setOrderStateStr(String orderStateStr) {
            this.orderStateStr = orderStateStr;
        }

        public String getChargeBeginTime() {
            return chargeBeginTime;
        }

        public void setChargeBeginTime(String chargeBeginTime) {
            this.chargeBeginTime = chargeBeginTime;
        }

        public String getModelName() {
            return modelName;
        }

        public void setModelName(String modelName) {
            this.modelName = modelName;
        }

        public String getTotalCharge() {
            return totalCharge;
        }

        public void setTotalCharge(String totalCharge) {
            this.totalCharge = totalCharge;
        }

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        /**
         * serviceMoney is separate from realPayServiceMoney; no relation between them is enforced.
         */
        public int getServiceMoney() {
            return serviceMoney;
        }

        public void setServiceMoney(int serviceMoney) {
            this.serviceMoney = serviceMoney;
        }
    }
}
