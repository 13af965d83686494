/*
 * Carries a count and a list of in-progress charging sessions. Each session is a ChargingListBean
 * with the same fields as PileProgressDetailsModel.ChargingInfoBean apart from isCharging. The
 * model only stores what is set; it computes nothing and links none of its values.
 */
package com.welvotra.charge.data.network.model;

import java.util.List;

public class PileProgressListModel extends BaseData {

    /**
     * This is the identifier for Java serialization. Changing it breaks reading instances
     * serialized earlier.
     */
    private static final long serialVersionUID = 1311547715277633900L;

    /**
     * Stored independently of chargingList, and no code here keeps it equal to the list size. A
     * count of 3 alongside an empty or null list is therefore possible.
     */
    private int chargeCount;
    /**
     * Null until set. getChargingList returns the stored reference itself, so changes made to that
     * list are seen by this model.
     */
    private List<ChargingListBean> chargingList;

    public int getChargeCount() {
        return chargeCount;
    }

    public void setChargeCount(int chargeCount) {
        this.chargeCount = chargeCount;
    }

    public List<ChargingListBean> getChargingList() {
        return chargingList;
    }

    public void setChargingList(List<ChargingListBean> chargingList) {
        this.chargingList = chargingList;
    }

    /**
     * Does not implement Serializable, unlike ChargingInfoBean, so writing one with
     * ObjectOutputStream throws NotSerializableException.
     */
    public static class ChargingListBean {



        private String brandName;
        private String chargeType;
        private String current;
        private String ePileCode;
        private String electory;
        private String interId;
        private String licenseNumber;
        private String money;
        private String pileId;
        private String pileNo;
        private String realInterNo;
        private String sid;
        private String siteName;
        /**
         * soc and userId default to 0 and the String fields to null when nothing sets them.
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

        /**
         * Returns the stored String unchanged. No accessor in this bean converts or checks a
         * value.
         */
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
