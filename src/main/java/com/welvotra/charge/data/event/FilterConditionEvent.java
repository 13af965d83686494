/*
 * Holds seven string filter settings, and each starts as an empty string rather than null. Callers
 * either fill all seven through the seven-argument constructor, or start empty and use the
 * setters. clearData resets five of them to empty and leaves openingState and chargeType alone.
 * toString prints only those same five.
 */
package com.welvotra.charge.data.event;

/**
 * 筛选功能
 * <p>
 * 价格（免费，计费）
 * <p>
 * 接口类型（直流，交流）
 * <p>
 * 位置状态（地上，地下）
 * <p>
 * 连接状态（在线，离线）
 * <p>
 * 充电速度（快，慢充）
 * <p>
 * 枪接口类型
 * <p>
 * 额定电压范围 { { 100,200 }, { 201,300 }, { 301,400 }, { 401,500 }, { 501,600 },{ 601,700 },{ 701,800 },{ 800,1000 }
 * <p>
 * 服务费范围
 * <p>
 * 功率范围
 * <p>
 * 支付方式（拟留）
 */
public class FilterConditionEvent {

    /**
     * An empty string marks an unset value. The field initializers supply it for both
     * constructors, unless the seven-argument one overwrites it.
     */
    private String openingState = "";//开放状态
    private String parkFree = "";//是否停车减免
    private String free = "";//是否费用减免
    private String isOpen ="";//是否对外开放
    private String chargeType ="";//输出类型（交直流）
    private String auxiliaryVoltage ="";//辅助工作电源    0  12  24
    private String ratedVoltage ="";//充电模块额定电压范围 0  100 - 200 201 - 300 301 - 400 401 - 500 501 - 600 601 - 650

    public FilterConditionEvent(){}

    /**
     * Arguments are assigned as given, so passing null replaces the empty-string default with null
     * for that field.
     */
    public FilterConditionEvent(String openingState, String parkFree, String free, String isOpen, String chargeType, String auxiliaryVoltage, String ratedVoltage) {
        this.openingState = openingState;
        this.parkFree = parkFree;
        this.free = free;
        this.isOpen = isOpen;
        this.chargeType = chargeType;
        this.auxiliaryVoltage = auxiliaryVoltage;
        this.ratedVoltage = ratedVoltage;
    }

    public String getOpeningState() {
        return openingState;
    }

    public void setOpeningState(String openingState) {
        this.openingState = openingState;
    }

    public String getChargeType() {
        return chargeType;
    }

    public void setChargeType(String chargeType) {
        this.chargeType = chargeType;
    }

    public String getParkFree() {
        return parkFree;
    }

    public void setParkFree(String parkFree) {
        this.parkFree = parkFree;
    }

    public String getFree() {
        return free;
    }

    public void setFree(String free) {
        this.free = free;
    }

    public String getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(String isOpen) {
        this.isOpen = isOpen;
    }

    public String getAuxiliaryVoltage() {
        return auxiliaryVoltage;
    }

    public void setAuxiliaryVoltage(String auxiliaryVoltage) {
        this.auxiliaryVoltage = auxiliaryVoltage;
    }

    public String getRatedVoltage() {
        return ratedVoltage;
    }

    public void setRatedVoltage(String ratedVoltage) {
        this.ratedVoltage = ratedVoltage;
    }

    //清除筛选数据（开放状态和输出类型保留）
    public void clearData() {
        // Example: with parkFree "a" and chargeType "b", after this call parkFree is "" while
        // chargeType is still "b". The no-argument constructor gives the same result for the five
        // cleared fields.
        this.parkFree = "";//是否停车减免
        this.free = "";//是否减免
        this.isOpen = "";//是否对外开放
        this.auxiliaryVoltage = "";//辅助工作电源
        this.ratedVoltage = "";//充电模块额定电压范围
    }

    @Override
    public String toString() {
        // Lists exactly the five fields that clearData resets. openingState and chargeType never
        // appear in this output.
        return "FilterConditionEvent{" +
                "parkFree='" + parkFree + '\'' +
                ", free='" + free + '\'' +
                ", isOpen='" + isOpen + '\'' +
                ", auxiliaryVoltage='" + auxiliaryVoltage + '\'' +
                ", ratedVoltage='" + ratedVoltage + '\'' +
                '}';
    }
}
