/*
 * Bundles one coupon's state: whether it is used, its name, id, discount, type, exc-use type and
 * share flag. The seven-argument constructor sets all seven at once, while the no-argument
 * constructor leaves them for the setters to fill.
 */
package com.welvotra.charge.data.event;

public class CouponEvent {
    private boolean isUsed;
    private String couponName;
    private int id;
    private double discount;
    private int couponType;
    private int excUseType;
    private int isShare;//是否可分享（0不可以，1可以）

    public boolean isUsed() {
        return isUsed;
    }

    /**
     * The boolean field is named isUsed, so its accessors take the isUsed()/setUsed() form instead
     * of getIsUsed/setIsUsed.
     */
    public void setUsed(boolean used) {
        isUsed = used;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public int getCouponType() {
        return couponType;
    }

    public void setCouponType(int couponType) {
        this.couponType = couponType;
    }

    public int getExcUseType() {
        return excUseType;
    }

    public int getIsShare() {
        return isShare;
    }

    public void setIsShare(int isShare) {
        this.isShare = isShare;
    }

    public void setExcUseType(int excUseType) {
        this.excUseType = excUseType;
    }

    public CouponEvent(boolean isUsed, String couponName, int id, double discount, int couponType, int excUseType, int isShare) {
        this.isUsed = isUsed;
        this.couponName = couponName;
        this.id = id;
        this.discount = discount;
        this.couponType = couponType;
        this.excUseType = excUseType;
        this.isShare = isShare;
    }

    /**
     * Every field keeps its Java default: isUsed is false, couponName is null and the numeric
     * fields are 0. So isShare reads as not shareable until setIsShare is called.
     */
    public CouponEvent() {

    }

}
