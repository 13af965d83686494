/*
 * Holds the response for a list of charging bills as plain data objects that Gson fills by
 * reflection from JSON. The outer model carries a single "lists" array, and each element becomes
 * one ListsBean. Each ListsBean is a flat record of identifiers, per-tier prices, amounts, energy
 * and times, totals, payment fields, timestamps, location fields and vehicle fields, with one
 * getter and one setter per field. No method computes, checks or relates any value. What the
 * client reads is exactly what the JSON held, and Java defaults stand in for any missing key.
 */
package com.welvotra.charge.data.network.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson walks the class hierarchy when it deserializes, so one parse fills both the fields declared
 * here and any fields BaseData declares. A caller gets the whole response from a single fromJson
 * call with this class as the target type.
 */
public class ReceiptBillsModel extends BaseData {


    /**
     * Gson reads the element type ListsBean from the generic signature of this field. If the JSON
     * has no "lists" key or has "lists": null, the field stays null. An empty array gives an empty
     * list, so the two cases reach callers differently.
     */
    @SerializedName("lists")
    private List<ListsBean> lists;

    /**
     * Returns the stored reference itself, with no copy and no null substitution. Callers must
     * null-check it before iterating. Any change a caller makes to the returned list changes this
     * model's contents too.
     */
    public List<ListsBean> getLists() {
        return lists;
    }

    /**
     * Keeps the caller's list object as given, so later changes to that list show through
     * getLists. Passing null is accepted and is what getLists then returns.
     */
    public void setLists(List<ListsBean> lists) {
        this.lists = lists;
    }

    /**
     * Declared static so Gson can build it through its implicit no-argument constructor without an
     * enclosing ReceiptBillsModel instance. For example, {"lists":[{"id":7}]} yields one ListsBean
     * with id 7, every other int and double 0, and every String null, because Gson leaves
     * unmatched fields at their Java defaults.
     */
    public static class ListsBean {

        /**
         * Every annotation repeats its field's own name, which fixes the JSON key independently of
         * the Java identifier. Renaming a field therefore keeps the mapping, but changing an
         * annotation string silently stops that value from being filled.
         */
        @SerializedName("id")
        private int id;
        /**
         * orderNo and the other id-like fields are ints, so Gson rejects a JSON value outside the
         * int range. For example, 3000000000 makes the whole parse throw rather than store a
         * truncated number.
         */
        @SerializedName("orderNo")
        private int orderNo;
        @SerializedName("pileId")
        private int pileId;
        @SerializedName("pileCode")
        private String pileCode;
        @SerializedName("pileInterNo")
        private int pileInterNo;
        /**
         * The getter for this field is spelled getEPileCode. Gson binds through the field and its
         * annotation, not through accessor names, so the JSON key stays "ePileCode" whatever the
         * accessors are called.
         */
        @SerializedName("ePileCode")
        private String ePileCode;
        @SerializedName("oprId")
        private int oprId;
        @SerializedName("operatorId")
        private String operatorId;
        /**
         * From here the amounts come in four parallel groups prefixed valley, flat, peak and cusp,
         * each with a price, a money value and, further down, an energy value and a time. All are
         * ints, so a JSON value such as 12.0 is accepted as 12 while 12.5 makes Gson throw.
         */
        @SerializedName("valleyChargePrice")
        private int valleyChargePrice;
        @SerializedName("valleyChargeMoney")
        private int valleyChargeMoney;
        @SerializedName("valleyServicePrice")
        private int valleyServicePrice;
        @SerializedName("valleyServiceMoney")
        private int valleyServiceMoney;
        @SerializedName("flatChargePrice")
        private int flatChargePrice;
        @SerializedName("flatChargeMoney")
        private int flatChargeMoney;
        @SerializedName("flatServicePrice")
        private int flatServicePrice;
        @SerializedName("flatServiceMoney")
        private int flatServiceMoney;
        @SerializedName("peakChargePrice")
        private int peakChargePrice;
        @SerializedName("peakChargeMoney")
        private int peakChargeMoney;
        @SerializedName("peakServicePrice")
        private int peakServicePrice;
        @SerializedName("peakServiceMoney")
        private int peakServiceMoney;
        /**
         * The energy and time fields for the valley, flat and peak groups sit here, apart from
         * their prices. The cusp group keeps all six of its fields together below, so the
         * declaration order does not follow the grouping.
         */
        @SerializedName("valleyChargeEnergy")
        private int valleyChargeEnergy;
        @SerializedName("valleyChargeTime")
        private int valleyChargeTime;
        @SerializedName("flatChargeEnergy")
        private int flatChargeEnergy;
        @SerializedName("flatChargeTime")
        private int flatChargeTime;
        @SerializedName("peakChargeEnergy")
        private int peakChargeEnergy;
        @SerializedName("peakChargeTime")
        private int peakChargeTime;
        @SerializedName("cuspChargePrice")
        private int cuspChargePrice;
        @SerializedName("cuspChargeMoney")
        private int cuspChargeMoney;
        @SerializedName("cuspServicePrice")
        private int cuspServicePrice;
        @SerializedName("cuspServiceMoney")
        private int cuspServiceMoney;
        @SerializedName("cuspChargeEnergy")
        private int cuspChargeEnergy;
        @SerializedName("cuspChargeTime")
        private int cuspChargeTime;
        /**
         * The three totals are stored exactly as received. Nothing here adds up the tier values or
         * checks that totalMoney equals totalChargeMoney plus totalServiceMoney, so any such
         * relation must be enforced elsewhere.
         */
        @SerializedName("totalMoney")
        private int totalMoney;
        @SerializedName("totalChargeMoney")
        private int totalChargeMoney;
        @SerializedName("totalServiceMoney")
        private int totalServiceMoney;
        /**
         * Unlike the int time fields of the four tiers, chargeTime is a String. It is kept
         * verbatim, and no arithmetic with the int tier times is possible without parsing it
         * first.
         */
        @SerializedName("chargeTime")
        private String chargeTime;
        @SerializedName("chargeEndTimeStr")
        private String chargeEndTimeStr;
        /**
         * The three energy totals use mixed types: the end and difference values are doubles and
         * can carry fractions. totalEnergyBeforeCharge is an int, so a fractional JSON value for
         * it fails the parse.
         */
        @SerializedName("totalEnergyEndCharge")
        private double totalEnergyEndCharge;
        @SerializedName("totalEnergyBeforeCharge")
        private int totalEnergyBeforeCharge;
        @SerializedName("totalEnergydifAfterCharge")
        private double totalEnergydifAfterCharge;
        /**
         * Timestamps come in pairs, an Int form and a Str form, for charge begin, bill, pay,
         * create and update. The two halves of a pair are filled independently and never compared,
         * so either half may be missing while the other is set.
         */
        @SerializedName("chargeBeginTimeInt")
        private int chargeBeginTimeInt;
        @SerializedName("chargeBeginTimeStr")
        private String chargeBeginTimeStr;
        /**
         * chargeStopReason, payType, billState, billType, dealStatus and startChannel are raw int
         * codes that this class does not interpret. billStateStr is a separate field whose text is
         * not derived from billState.
         */
        @SerializedName("chargeStopReason")
        private int chargeStopReason;
        @SerializedName("chargeLastTime")
        private int chargeLastTime;
        @SerializedName("payType")
        private int payType;
        @SerializedName("billState")
        private int billState;
        @SerializedName("billStateStr")
        private String billStateStr;
        @SerializedName("billTimeInt")
        private int billTimeInt;
        @SerializedName("billTimeStr")
        private String billTimeStr;
        @SerializedName("licenseNumber")
        private String licenseNumber;
        /**
         * abnormal is stored as an int, not a boolean. Any number the JSON sends is kept as is,
         * and a missing key reads as 0.
         */
        @SerializedName("abnormal")
        private int abnormal;
        /**
         * refundMoney, payableMoney and realPayMoney are independent ints. No subtraction or
         * comparison between them happens here, and an absent key gives 0, which cannot be told
         * apart from a real zero amount.
         */
        @SerializedName("refundMoney")
        private int refundMoney;
        @SerializedName("payableMoney")
        private int payableMoney;
        @SerializedName("realPayMoney")
        private int realPayMoney;
        @SerializedName("payTimeInt")
        private int payTimeInt;
        @SerializedName("payTimeStr")
        private String payTimeStr;
        @SerializedName("createTimeInt")
        private int createTimeInt;
        @SerializedName("createTimeStr")
        private String createTimeStr;
        /**
         * isDelete is only stored. Entries are neither filtered nor hidden on its value, so a
         * consumer that should skip such bills has to test this field itself.
         */
        @SerializedName("isDelete")
        private int isDelete;
        @SerializedName("billType")
        private int billType;
        @SerializedName("cardNum")
        private String cardNum;
        @SerializedName("vin")
        private String vin;
        @SerializedName("invoiceId")
        private int invoiceId;
        /**
         * province, city and district are numeric values carried without lookup. Turning them into
         * names is left to code outside this model.
         */
        @SerializedName("province")
        private int province;
        @SerializedName("city")
        private int city;
        @SerializedName("district")
        private int district;
        @SerializedName("companyId")
        private int companyId;
        @SerializedName("carrId")
        private int carrId;
        @SerializedName("siteId")
        private int siteId;
        @SerializedName("siteName")
        private String siteName;
        @SerializedName("sessionId")
        private int sessionId;
        /**
         * curSoc is an int, so only whole-number values parse. A missing key leaves 0.
         */
        @SerializedName("curSoc")
        private int curSoc;
        @SerializedName("cardSessionId")
        private String cardSessionId;
        @SerializedName("corpId")
        private int corpId;
        @SerializedName("corpCustomId")
        private int corpCustomId;
        @SerializedName("activityId")
        private int activityId;
        /**
         * userCouponId, activityId and discountMoney are independent ints, and no discount is
         * applied to any total by this class.
         */
        @SerializedName("userCouponId")
        private int userCouponId;
        @SerializedName("discountMoney")
        private int discountMoney;
        @SerializedName("carId")
        private int carId;
        @SerializedName("userId")
        private int userId;
        @SerializedName("updateTimeInt")
        private int updateTimeInt;
        @SerializedName("updateTimeStr")
        private String updateTimeStr;
        @SerializedName("modelName")
        private String modelName;
        @SerializedName("brandName")
        private String brandName;
        @SerializedName("dealStatus")
        private int dealStatus;
        @SerializedName("startChannel")
        private int startChannel;

        /**
         * The accessors below follow alphabetical order, not declaration order. Each one reads or
         * writes its field directly, with no validation, defaulting or conversion, so a setter
         * accepts any int including negatives and any String including null.
         */
        public int getAbnormal() {
            return abnormal;
        }

        public void setAbnormal(int abnormal) {
            this.abnormal = abnormal;
        }

        public int getActivityId() {
            return activityId;
        }

        public void setActivityId(int activityId) {
            this.activityId = activityId;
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

        public int getBillTimeInt() {
            return billTimeInt;
        }

        public void setBillTimeInt(int billTimeInt) {
            this.billTimeInt = billTimeInt;
        }

        public String getBillTimeStr() {
            return billTimeStr;
        }

        public void setBillTimeStr(String billTimeStr) {
            this.billTimeStr = billTimeStr;
        }

        public int getBillType() {
            return billType;
        }

        public void setBillType(int billType) {
            this.billType = billType;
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

        /**
         * cardNum is returned exactly as parsed. It may be null when the JSON omits it.
         */
        public String getCardNum() {
            return cardNum;
        }

        public void setCardNum(String cardNum) {
            this.cardNum = cardNum;
        }

        public String getCardSessionId() {
            return cardSessionId;
        }

        public void setCardSessionId(String cardSessionId) {
            this.cardSessionId = cardSessionId;
        }

        public int getCarrId() {
            return carrId;
        }

        public void setCarrId(int carrId) {
            this.carrId = carrId;
        }

        /**
         * chargeBeginTimeInt and chargeBeginTimeStr have separate accessors. Setting one does not
         * update the other, so callers that change a time must set both if both are shown.
         */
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

        /**
         * chargeEndTimeStr has no Int counterpart field, unlike the begin, bill, pay, create and
         * update times.
         */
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

        public int getChargeStopReason() {
            return chargeStopReason;
        }

        public void setChargeStopReason(int chargeStopReason) {
            this.chargeStopReason = chargeStopReason;
        }

        /**
         * Returns the String form kept in chargeTime. It may be null, so callers formatting it
         * must check first.
         */
        public String getChargeTime() {
            return chargeTime;
        }

        public void setChargeTime(String chargeTime) {
            this.chargeTime = chargeTime;
        }

        public int getCity() {
            return city;
        }

        public void setCity(int city) {
            this.city = city;
        }

        public int getCompanyId() {
            return companyId;
        }

        public void setCompanyId(int companyId) {
            this.companyId = companyId;
        }

        public int getCorpCustomId() {
            return corpCustomId;
        }

        public void setCorpCustomId(int corpCustomId) {
            this.corpCustomId = corpCustomId;
        }

        public int getCorpId() {
            return corpId;
        }

        public void setCorpId(int corpId) {
            this.corpId = corpId;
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

        public int getCurSoc() {
            return curSoc;
        }

        public void setCurSoc(int curSoc) {
            this.curSoc = curSoc;
        }

        /**
         * The cusp accessors here mirror the valley, flat and peak ones. Each tier's six values
         * are read separately, and no method combines them.
         */
        public int getCuspChargeEnergy() {
            return cuspChargeEnergy;
        }

        public void setCuspChargeEnergy(int cuspChargeEnergy) {
            this.cuspChargeEnergy = cuspChargeEnergy;
        }

        public int getCuspChargeMoney() {
            return cuspChargeMoney;
        }

        public void setCuspChargeMoney(int cuspChargeMoney) {
            this.cuspChargeMoney = cuspChargeMoney;
        }

        public int getCuspChargePrice() {
            return cuspChargePrice;
        }

        public void setCuspChargePrice(int cuspChargePrice) {
            this.cuspChargePrice = cuspChargePrice;
        }

        public int getCuspChargeTime() {
            return cuspChargeTime;
        }

        public void setCuspChargeTime(int cuspChargeTime) {
            this.cuspChargeTime = cuspChargeTime;
        }

        public int getCuspServiceMoney() {
            return cuspServiceMoney;
        }

        public void setCuspServiceMoney(int cuspServiceMoney) {
            this.cuspServiceMoney = cuspServiceMoney;
        }

        public int getCuspServicePrice() {
            return cuspServicePrice;
        }

        public void setCuspServicePrice(int cuspServicePrice) {
            this.cuspServicePrice = cuspServicePrice;
        }

        public int getDealStatus() {
            return dealStatus;
        }

        public void setDealStatus(int dealStatus) {
            this.dealStatus = dealStatus;
        }

        public int getDiscountMoney() {
            return discountMoney;
        }

        public void setDiscountMoney(int discountMoney) {
            this.discountMoney = discountMoney;
        }

        public int getDistrict() {
            return district;
        }

        public void setDistrict(int district) {
            this.district = district;
        }

        /**
         * This is the accessor pair for the ePileCode field. The capital E in the method names
         * does not affect JSON binding.
         */
        public String getEPileCode() {
            return ePileCode;
        }

        public void setEPileCode(String ePileCode) {
            this.ePileCode = ePileCode;
        }

        public int getFlatChargeEnergy() {
            return flatChargeEnergy;
        }

        public void setFlatChargeEnergy(int flatChargeEnergy) {
            this.flatChargeEnergy = flatChargeEnergy;
        }

        public int getFlatChargeMoney() {
            return flatChargeMoney;
        }

        public void setFlatChargeMoney(int flatChargeMoney) {
            this.flatChargeMoney = flatChargeMoney;
        }

        public int getFlatChargePrice() {
            return flatChargePrice;
        }

        public void setFlatChargePrice(int flatChargePrice) {
            this.flatChargePrice = flatChargePrice;
        }

        public int getFlatChargeTime() {
            return flatChargeTime;
        }

        public void setFlatChargeTime(int flatChargeTime) {
            this.flatChargeTime = flatChargeTime;
        }

        public int getFlatServiceMoney() {
            return flatServiceMoney;
        }

        public void setFlatServiceMoney(int flatServiceMoney) {
            this.flatServiceMoney = flatServiceMoney;
        }

        public int getFlatServicePrice() {
            return flatServicePrice;
        }

        public void setFlatServicePrice(int flatServicePrice) {
            this.flatServicePrice = flatServicePrice;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getInvoiceId() {
            return invoiceId;
        }

        public void setInvoiceId(int invoiceId) {
            this.invoiceId = invoiceId;
        }

        public int getIsDelete() {
            return isDelete;
        }

        public void setIsDelete(int isDelete) {
            this.isDelete = isDelete;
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

        public String getOperatorId() {
            return operatorId;
        }

        public void setOperatorId(String operatorId) {
            this.operatorId = operatorId;
        }

        public int getOprId() {
            return oprId;
        }

        public void setOprId(int oprId) {
            this.oprId = oprId;
        }

        public int getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(int orderNo) {
            this.orderNo = orderNo;
        }

        public int getPayTimeInt() {
            return payTimeInt;
        }

        public void setPayTimeInt(int payTimeInt) {
            this.payTimeInt = payTimeInt;
        }

        public String getPayTimeStr() {
            return payTimeStr;
        }

        public void setPayTimeStr(String payTimeStr) {
            this.payTimeStr = payTimeStr;
        }

        public int getPayType() {
            return payType;
        }

        public void setPayType(int payType) {
            this.payType = payType;
        }

        /**
         * payableMoney is returned as an int with no unit conversion. Any scaling for display
         * happens in the caller.
         */
        public int getPayableMoney() {
            return payableMoney;
        }

        public void setPayableMoney(int payableMoney) {
            this.payableMoney = payableMoney;
        }

        public int getPeakChargeEnergy() {
            return peakChargeEnergy;
        }

        public void setPeakChargeEnergy(int peakChargeEnergy) {
            this.peakChargeEnergy = peakChargeEnergy;
        }

        public int getPeakChargeMoney() {
            return peakChargeMoney;
        }

        public void setPeakChargeMoney(int peakChargeMoney) {
            this.peakChargeMoney = peakChargeMoney;
        }

        public int getPeakChargePrice() {
            return peakChargePrice;
        }

        public void setPeakChargePrice(int peakChargePrice) {
            this.peakChargePrice = peakChargePrice;
        }

        public int getPeakChargeTime() {
            return peakChargeTime;
        }

        public void setPeakChargeTime(int peakChargeTime) {
            this.peakChargeTime = peakChargeTime;
        }

        public int getPeakServiceMoney() {
            return peakServiceMoney;
        }

        public void setPeakServiceMoney(int peakServiceMoney) {
            this.peakServiceMoney = peakServiceMoney;
        }

        public int getPeakServicePrice() {
            return peakServicePrice;
        }

        public void setPeakServicePrice(int peakServicePrice) {
            this.peakServicePrice = peakServicePrice;
        }

        public String getPileCode() {
            return pileCode;
        }

        public void setPileCode(String pileCode) {
            this.pileCode = pileCode;
        }

        public int getPileId() {
            return pileId;
        }

        public void setPileId(int pileId) {
            this.pileId = pileId;
        }

        public int getPileInterNo() {
            return pileInterNo;
        }

        public void setPileInterNo(int pileInterNo) {
            this.pileInterNo = pileInterNo;
        }

        public int getProvince() {
            return province;
        }

        public void setProvince(int province) {
            this.province = province;
        }

        /**
         * realPayMoney is independent of payableMoney and refundMoney, and this getter does no
         * arithmetic with them.
         */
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

        public int getSessionId() {
            return sessionId;
        }

        public void setSessionId(int sessionId) {
            this.sessionId = sessionId;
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

        public int getStartChannel() {
            return startChannel;
        }

        public void setStartChannel(int startChannel) {
            this.startChannel = startChannel;
        }

        public int getTotalChargeMoney() {
            return totalChargeMoney;
        }

        public void setTotalChargeMoney(int totalChargeMoney) {
            this.totalChargeMoney = totalChargeMoney;
        }

        /**
         * Returns an int, unlike the two sibling energy getters that return double. Code combining
         * the three values must account for the mixed types.
         */
        public int getTotalEnergyBeforeCharge() {
            return totalEnergyBeforeCharge;
        }

        public void setTotalEnergyBeforeCharge(int totalEnergyBeforeCharge) {
            this.totalEnergyBeforeCharge = totalEnergyBeforeCharge;
        }

        /**
         * Returns the double parsed from "totalEnergyEndCharge", or 0.0 when the key was absent.
         */
        public double getTotalEnergyEndCharge() {
            return totalEnergyEndCharge;
        }

        public void setTotalEnergyEndCharge(double totalEnergyEndCharge) {
            this.totalEnergyEndCharge = totalEnergyEndCharge;
        }

        /**
         * Returns the stored double exactly as parsed. It is not computed from the end and before
         * values.
         */
        public double getTotalEnergydifAfterCharge() {
            return totalEnergydifAfterCharge;
        }

        public void setTotalEnergydifAfterCharge(double totalEnergydifAfterCharge) {
            this.totalEnergydifAfterCharge = totalEnergydifAfterCharge;
        }

        /**
         * Returns the stored total unchanged. It is 0 when the key was absent, which looks the
         * same as a real zero total.
         */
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

        public int getUserCouponId() {
            return userCouponId;
        }

        public void setUserCouponId(int userCouponId) {
            this.userCouponId = userCouponId;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        /**
         * The valley accessors come last alphabetically. Like every other tier accessor, they only
         * read or write one int field.
         */
        public int getValleyChargeEnergy() {
            return valleyChargeEnergy;
        }

        public void setValleyChargeEnergy(int valleyChargeEnergy) {
            this.valleyChargeEnergy = valleyChargeEnergy;
        }

        public int getValleyChargeMoney() {
            return valleyChargeMoney;
        }

        public void setValleyChargeMoney(int valleyChargeMoney) {
            this.valleyChargeMoney = valleyChargeMoney;
        }

        public int getValleyChargePrice() {
            return valleyChargePrice;
        }

        public void setValleyChargePrice(int valleyChargePrice) {
            this.valleyChargePrice = valleyChargePrice;
        }

        public int getValleyChargeTime() {
            return valleyChargeTime;
        }

        public void setValleyChargeTime(int valleyChargeTime) {
            this.valleyChargeTime = valleyChargeTime;
        }

        public int getValleyServiceMoney() {
            return valleyServiceMoney;
        }

        public void setValleyServiceMoney(int valleyServiceMoney) {
            this.valleyServiceMoney = valleyServiceMoney;
        }

        public int getValleyServicePrice() {
            return valleyServicePrice;
        }

        public void setValleyServicePrice(int valleyServicePrice) {
            this.valleyServicePrice = valleyServicePrice;
        }

        /**
         * vin is a String passed through untouched and may be null when the key is missing.
         */
        public String getVin() {
            return vin;
        }

        public void setVin(String vin) {
            this.vin = vin;
        }
    }
}
