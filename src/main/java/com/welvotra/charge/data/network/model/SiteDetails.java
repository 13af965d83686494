/*
 * Gson-mapped detail record for one charging station, with nested lists of tags, electricity price
 * periods and parking fees. Several getters convert raw codes or supply defaults instead of
 * returning the stored value: flags become booleans, the state code becomes a display label, and a
 * missing distance, image list, fee or fee open-time is replaced by a fallback. The class and its
 * three nested classes implement Serializable, so the nested entries do not block serializing a
 * SiteDetails. Fields without a matching JSON key keep Java defaults (0, null), which the flag
 * getters then read as their "off" case.
 */
package com.welvotra.charge.data.network.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SiteDetails extends BaseData implements Serializable{

    /**
     * Boxed, so it stays null when the JSON omits it, and getLatitude returns that null unchanged;
     * SearchBySiteName.ListsBean instead stores coordinates as strings and parses them.
     */
    @SerializedName("latitude")
    private Double latitude;
    @SerializedName("fastNum")
    private int fastNum;
    @SerializedName("remark")
    private String remark;
    @SerializedName("carrPhone")
    private String carrPhone;
    @SerializedName("billNum")
    private String billNum;
    @SerializedName("slowNum")
    private int slowNum;
    @SerializedName("totalNum")
    private int totalNum;
    @SerializedName("freeSlowPileNum")
    private int freeSlowPileNum;
    @SerializedName("location")
    private String location;
    /**
     * Raw flag; getParkFree reports true only for 1.
     */
    @SerializedName("parkFree")
    private int parkFree;
    /**
     * Raw state code; this class exposes it only as text through getState, with no int getter.
     */
    @SerializedName("state")
    private int state;
    @SerializedName("openTime")
    private String openTime;
    @SerializedName("currentPrice")
    private double currentPrice;
    /**
     * Raw flag; getIsCollected reports true only for 1.
     */
    @SerializedName("isCollected")
    private int isCollected;
    @SerializedName("stationId")
    private int stationId;
    @SerializedName("longitude")
    private Double longitude;
    @SerializedName("stationName")
    private String stationName;
    @SerializedName("nextPeriodPrice")
    private double nextPeriodPrice;
    @SerializedName("nextPeriod")
    private String nextPeriod;
    @SerializedName("distance")
    private String distance;
    @SerializedName("tagList")
    private List<TagListBean> tagList;
    @SerializedName("elecPrice")
    private List<ElecPriceBean> elecPrice;
    /**
     * Raw flag; getIsOpenTime reports true only for 0.
     */
    @SerializedName("isOpenTime")
    private int isOpenTime;
    @SerializedName("parkExpense")
    private String parkExpense;
    @SerializedName("parkExpenseArray")
    private List<parkExpenseArrayBean> parkExpenseArray;
    @SerializedName("freeQuickPileNum")
    private int freeQuickPileNum;
    @SerializedName("stationImg")
    private List<String> stationImg;

    public double getNextPeriodPrice() {
        return nextPeriodPrice;
    }

    public void setNextPeriodPrice(double nextPeriodPrice) {
        this.nextPeriodPrice = nextPeriodPrice;
    }

    public String getNextPeriod() {
        return nextPeriod;
    }

    public void setNextPeriod(String nextPeriod) {
        this.nextPeriod = nextPeriod;
    }

    public String getCarrPhone() {
        return carrPhone;
    }

    public void setCarrPhone(String carrPhone) {
        this.carrPhone = carrPhone;
    }

    /**
     * True only when the raw code is 0, which is also the value when the key is absent; 1 or any
     * other code gives false.
     */
    public boolean getIsOpenTime() {
        return isOpenTime == 0;
    }

    public void setIsOpenTime(int isOpenTime) {
        this.isOpenTime = isOpenTime;
    }

    /**
     * Returns the string "0" when distance is null, so callers can show or parse it without a null
     * check; an empty string is returned as is.
     */
    public String getDistance() {
        return distance == null ? "0" : distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public int getFastNum() {
        return fastNum;
    }

    public void setFastNum(int fastNum) {
        this.fastNum = fastNum;
    }

    public int getFreeQuickPileNum() {
        return freeQuickPileNum;
    }

    public void setFreeQuickPileNum(int freeQuickPileNum) {
        this.freeQuickPileNum = freeQuickPileNum;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public String getParkExpense() {
        return parkExpense;
    }

    public void setParkExpense(String parkExpense) {
        this.parkExpense = parkExpense;
    }

    public List<parkExpenseArrayBean> getParkExpenseArray() {
        return parkExpenseArray;
    }

    public void setParkExpenseArray(List<parkExpenseArrayBean> parkExpenseArray) {
        this.parkExpenseArray = parkExpenseArray;
    }

    public double getCurrentPrice() {
        return currentPrice;
    }

    public void setCurrentPrice(double currentPrice) {
        this.currentPrice = currentPrice;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getBillNum() {
        return billNum;
    }

    public void setBillNum(String billNum) {
        this.billNum = billNum;
    }

    public int getSlowNum() {
        return slowNum;
    }

    public void setSlowNum(int slowNum) {
        this.slowNum = slowNum;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public int getFreeSlowPileNum() {
        return freeSlowPileNum;
    }

    public void setFreeSlowPileNum(int freeSlowPileNum) {
        this.freeSlowPileNum = freeSlowPileNum;
    }

    public String getStationName() {
        return stationName;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    /**
     * True only for code 1; the default 0 and any other value give false.
     */
    public boolean getParkFree() {
        return parkFree ==1;
    }

    public void setParkFree(int parkFree) {
        this.parkFree = parkFree;
    }

    /**
     * Same mapping as SearchBySiteName.ListsBean.getState: 1, 2 and 3 pick the free,
     * fully-occupied and suspended labels, and every other code keeps the unknown-status label.
     */
    public String getState() {
        String stateStr = "未知状态";
        switch (state) {
            case 1:
                stateStr = "有空闲";
                break;
            case 2:
                stateStr = "全占用";
                break;
            case 3:
                stateStr = "暂停运营";
                break;
        }
        return stateStr;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getOpenTime() {
        return openTime;
    }

    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }

    /**
     * True only for 1, so a response without this key reads as not collected.
     */
    public boolean getIsCollected() {
        return 1==isCollected;
    }

    public void setIsCollected(int isCollected) {
        this.isCollected = isCollected;
    }

    public int getStationId() {
        return stationId;
    }

    public void setStationId(int stationId) {
        this.stationId = stationId;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    /**
     * When no images were sent it returns a new empty list on each call, so callers can iterate
     * without a null check, but adding to that fallback list does not change this object.
     */
    public List<String> getStationImg() {
        return stationImg ==null? new ArrayList<String>():stationImg;
    }

    public void setStationImg(List<String> stationImg) {
        this.stationImg = stationImg;
    }

    /**
     * Unlike getStationImg, this returns null when the key was absent.
     */
    public List<ElecPriceBean> getElecPrice() {
        return elecPrice;
    }

    public void setElecPrice(List<ElecPriceBean> elecPrice) {
        this.elecPrice = elecPrice;
    }

    public List<TagListBean> getTagList() {
        return tagList;
    }

    public void setTagList(List<TagListBean> tagList) {
        this.tagList = tagList;
    }

    public static class TagListBean implements Serializable{

        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    public static class ElecPriceBean implements Serializable{

        private String duration;
        private double price;
        private double total;
        private int isCurrent;
        private int isNext;
        private int isMin;
        private double serprice;
        private static final int NORMAL_TYPE = 0;
        private static final int ISMIN_TYPE = 1;

        public String getDuration() {
            return duration;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public double getTotal() {
            return total;
        }

        public void setTotal(double total) {
            this.total = total;
        }

        public int getIsCurrent() {
            return isCurrent;
        }

        public void setIsCurrent(int isCurrent) {
            this.isCurrent = isCurrent;
        }

        public int getIsMin() {
            return isMin;
        }

        public void setIsMin(int isMin) {
            this.isMin = isMin;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public int getIsNext() {
            return isNext;
        }

        public void setIsNext(int isNext) {
            this.isNext = isNext;
        }

        public double getSerprice() {
            return serprice;
        }

        public void setSerprice(double serprice) {
            this.serprice = serprice;
        }
    }

    /**
     * One parking-fee entry; both getters turn a null or empty value into "", so display code
     * never receives null.
     */
    public static class parkExpenseArrayBean implements Serializable{
        @SerializedName("fee")
        private String fee;
        @SerializedName("openTime")
        private String openTime;

        public String getFee() {
            return TextUtils.isEmpty(fee)?"":fee;
        }

        public void setFee(String fee) {
            this.fee = fee;
        }

        public String getOpenTime() {
            return TextUtils.isEmpty(openTime)?"":openTime;
        }

        public void setOpenTime(String openTime) {
            this.openTime = openTime;
        }
    }

}
