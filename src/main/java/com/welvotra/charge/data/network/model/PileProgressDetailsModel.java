/*
 * Wraps one ChargingInfoBean describing a charging session in progress, reached through
 * getChargingInfo and setChargingInfo. The bean holds site, pile, licence-number and meter fields
 * as private members with one getter and setter each, and computes nothing. Its fields match
 * PileProgressListModel.ChargingListBean except for the extra isCharging flag, so code that copies
 * between the two must handle that field separately.
 */
package com.welvotra.charge.data.network.model;

import java.io.Serializable;

public class PileProgressDetailsModel extends BaseData {

    /**
     * This is the identifier for Java serialization. Altering it breaks reading instances
     * serialized before the change.
     */
    private static final long serialVersionUID = 1311547715277633900L;

    /**
     * Null until set. getChargingInfo returns it as stored, so callers must check for null before
     * dereferencing it.
     */
    private ChargingInfoBean chargingInfo;

    public ChargingInfoBean getChargingInfo() {
        return chargingInfo;
    }

    public void setChargingInfo(ChargingInfoBean chargingInfo) {
        this.chargingInfo = chargingInfo;
    }

    /**
     * Like the nested beans of OperateConfigModel and PileDetails, this class implements
     * Serializable. money, time, current, voltage and electory are Strings, so parse them before
     * doing arithmetic.
     */
    public static class ChargingInfoBean implements Serializable {



        private String brandName;

        /**
         * isCharging is an int rather than a boolean, so any integer is stored unchanged. It reads
         * 0 both when set to 0 and when never set.
         */
        public int getIsCharging() {
            return isCharging;
        }

        public void setIsCharging(int isCharging) {
            this.isCharging = isCharging;
        }

        private String chargeType;
        private String current;
        private String ePileCode;
        private String electory;
        /**
         * interId and pileId are Strings while userId is an int, so comparing them with int ids
         * needs parsing first.
         */
        private String interId;
        private int isCharging;
        private String licenseNumber;
        private String money;
        private String pileId;
        private String pileNo;
        private String realInterNo;
        private String sid;
        private String siteName;
        /**
         * soc and userId are ints and default to 0. Every other field in this bean is a String and
         * defaults to null.
         */
        private int soc;
        private String stopPassword;
        private String time;
        private int userId;
        private String voltage;

        public String getBrandName() {
            return brandName;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public String getePileCode() {
            return ePileCode;
        }

        public void setePileCode(String ePileCode) {
            this.ePileCode = ePileCode;
        }

        public String getInterId() {
            return interId;
        }

        public void setInterId(String interId) {
            this.interId = interId;
        }

        public String getStopPassword() {
            return stopPassword;
        }

        public void setStopPassword(String stopPassword) {
            this.stopPassword = stopPassword;
        }

        public int getSoc() {
            return soc;
        }

        public void setSoc(int soc) {
            this.soc = soc;
        }

        public String getChargeType() {
            return chargeType;
        }

        public void setChargeType(String chargeType) {
            this.chargeType = chargeType;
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

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getVoltage() {
            return voltage;
        }

        public void setVoltage(String voltage) {
            this.voltage = voltage;
        }

        public String getSid() {
            return sid;
        }

        public void setSid(String sid) {
            this.sid = sid;
        }

        public String getCurrent() {
            return current;
        }

        public void setCurrent(String current) {
            this.current = current;
        }

        public String getRealInterNo() {
            return realInterNo;
        }

        public void setRealInterNo(String realInterNo) {
            this.realInterNo = realInterNo;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getPileId() {
            return pileId;
        }

        public void setPileId(String pileId) {
            this.pileId = pileId;
        }

        public String getLicenseNumber() {
            return licenseNumber;
        }

        public void setLicenseNumber(String licenseNumber) {
            this.licenseNumber = licenseNumber;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getElectory() {
            return electory;
        }

        public void setElectory(String electory) {
            this.electory = electory;
        }
    }

}
