/*
 * Maps a JSON response holding a list named trail. Each TrailBean is one record of a charging
 * session: battery temperatures, state of charge, output current and voltage, charge time, and
 * money and energy totals, keyed by id, order number and session id. Gson fills the fields through
 * the SerializedName keys, and the getters and setters only pass values through.
 */
package com.welvotra.charge.data.network.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TrailInfoBean extends BaseData {

    /**
     * Gson binds to the SerializedName value, not the Java field name. Renaming the field keeps
     * the binding, but changing the string breaks it. If the key is missing, the list stays null
     * rather than empty.
     */
    @SerializedName("trail")
    private List<TrailBean> trail;

    public List<TrailBean> getTrail() {
        return trail;
    }

    public void setTrail(List<TrailBean> trail) {
        this.trail = trail;
    }

    /**
     * Static nested, so Gson can create it without an outer instance. It declares no constructor,
     * so any field absent from the JSON keeps 0, 0.0 or null.
     */
    public static class TrailBean {

        @SerializedName("batteryMaxTemp")
        private int batteryMaxTemp;
        @SerializedName("batteryMinTemp")
        private int batteryMinTemp;
        /**
         * The numeric values are ints, so a JSON value with a fractional part, such as 12.5, makes
         * Gson fail on that field instead of rounding it.
         */
        @SerializedName("chargeTime")
        private int chargeTime;
        /**
         * createTime is a long and createTimeStr is a separate string. Nothing here converts one
         * into the other, so both hold exactly what was sent.
         */
        @SerializedName("createTime")
        private long createTime;
        @SerializedName("createTimeStr")
        private String createTimeStr;
        @SerializedName("curSoc")
        private int curSoc;
        @SerializedName("id")
        private String id;
        @SerializedName("orderNo")
        private String orderNo;
        @SerializedName("outputCurrent")
        private int outputCurrent;
        @SerializedName("outputVoltage")
        private int outputVoltage;
        @SerializedName("sessionId")
        private String sessionId;
        @SerializedName("totalChargeMoney")
        private int totalChargeMoney;
        /**
         * totalEnergydifAfterCharge is the only double in the record, so it keeps fractional
         * values that the int money fields cannot hold.
         */
        @SerializedName("totalEnergydifAfterCharge")
        private double totalEnergydifAfterCharge;
        @SerializedName("totalServiceMoney")
        private int totalServiceMoney;

        public int getBatteryMaxTemp() {
            return batteryMaxTemp;
        }

        public void setBatteryMaxTemp(int batteryMaxTemp) {
            this.batteryMaxTemp = batteryMaxTemp;
        }

        public int getBatteryMinTemp() {
            return batteryMinTemp;
        }

        public void setBatteryMinTemp(int batteryMinTemp) {
            this.batteryMinTemp = batteryMinTemp;
        }

        public int getChargeTime() {
            return chargeTime;
        }

        public void setChargeTime(int chargeTime) {
            this.chargeTime = chargeTime;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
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

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public int getOutputCurrent() {
            return outputCurrent;
        }

        public void setOutputCurrent(int outputCurrent) {
            this.outputCurrent = outputCurrent;
        }

        public int getOutputVoltage() {
            return outputVoltage;
        }

        public void setOutputVoltage(int outputVoltage) {
            this.outputVoltage = outputVoltage;
        }

        public String getSessionId() {
            return sessionId;
        }

        public void setSessionId(String sessionId) {
            this.sessionId = sessionId;
        }

        public int getTotalChargeMoney() {
            return totalChargeMoney;
        }

        public void setTotalChargeMoney(int totalChargeMoney) {
            this.totalChargeMoney = totalChargeMoney;
        }

        public double getTotalEnergydifAfterCharge() {
            return totalEnergydifAfterCharge;
        }

        public void setTotalEnergydifAfterCharge(double totalEnergydifAfterCharge) {
            this.totalEnergydifAfterCharge = totalEnergydifAfterCharge;
        }

        public int getTotalServiceMoney() {
            return totalServiceMoney;
        }

        public void setTotalServiceMoney(int totalServiceMoney) {
            this.totalServiceMoney = totalServiceMoney;
        }
    }
}
