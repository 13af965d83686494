/*
 * Models a reply whose "lists" key holds station entries, each with location, prices, fast and
 * slow counts, free counts and tags. Most accessors return the stored value unchanged. A few
 * convert on read: latitude and longitude are stored as strings and parsed to double, the
 * open-time integer is turned into a boolean, and the numeric state is mapped to a Chinese status
 * label. As a result, getState never returns the raw state number.
 */
package com.welvotra.charge.data.network.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CollectList extends BaseData {

    @SerializedName("lists")
    private List<ListsBean> lists;

    /**
     * Null when the reply has no "lists" key, because Gson then leaves the field unset.
     */
    public List<ListsBean> getLists() {
        return lists;
    }

    public void setLists(List<ListsBean> lists) {
        this.lists = lists;
    }

    /**
     * One entry; int fields stay 0 and strings stay null for any key the reply omits.
     */
    public static class ListsBean  {

        @SerializedName("address")
        private String address;
        /**
         * Kept as the raw integer from the reply; no accessor here interprets its values.
         */
        @SerializedName("isGround")
        private int isGround;
        @SerializedName("title")
        private String title;
        @SerializedName("fastNum")
        private int fastNum;
        @SerializedName("currentPrice")
        private String currentPrice;
        @SerializedName("longitude")
        private String longitude;
        @SerializedName("totalBNum")
        private int totalBNum;
        @SerializedName("latitude")
        private String latitude;
        @SerializedName("slowNum")
        private int slowNum;
        @SerializedName("state")
        private int state;
        @SerializedName("stationId")
        private int stationId;
        /**
         * Raw integer from the reply; getIsOpenTime turns it into a boolean.
         */
        @SerializedName("isOpenTime")
        private int isOpenTime;
        @SerializedName("carrierName")
        private String carrierName;
        @SerializedName("carrierIcon")
        private String carrierIcon;
        @SerializedName("openTime")
        private String openTime;
        @SerializedName("distance")
        private String distance;
        /**
         * Nested object with free quick and slow counts; null if the reply omits it, so reading
         * its counts needs a null check.
         */
        @SerializedName("freeState")
        private FreeStateBean freeState;
        @SerializedName("nextPeriodPrice")
        private String nextPeriodPrice;
        @SerializedName("nextPeriod")
        private String nextPeriod;
        @SerializedName("tagList")
        private List<TagListBean> tagList;

        public String getNextPeriodPrice() {
            return nextPeriodPrice;
        }

        public void setNextPeriodPrice(String nextPeriodPrice) {
            this.nextPeriodPrice = nextPeriodPrice;
        }

        public String getNextPeriod() {
            return nextPeriod;
        }

        public void setNextPeriod(String nextPeriod) {
            this.nextPeriod = nextPeriod;
        }

        public List<TagListBean> getTagList() {
            return tagList;
        }

        public void setTagList(List<TagListBean> tagList) {
            this.tagList = tagList;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getCarrierIcon() {
            return carrierIcon;
        }

        public void setCarrierIcon(String carrierIcon) {
            this.carrierIcon = carrierIcon;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public FreeStateBean getFreeState() {
            return freeState;
        }

        public void setFreeState(FreeStateBean freeState) {
            this.freeState = freeState;
        }

        public int getFastNum() {
            return fastNum;
        }

        public void setFastNum(int fastNum) {
            this.fastNum = fastNum;
        }

        public int getTotalBNum() {
            return totalBNum;
        }

        public void setTotalBNum(int totalBNum) {
            this.totalBNum = totalBNum;
        }

        /**
         * Parses the stored string on every call. For example, "31.2" gives 31.2. A null field
         * throws NullPointerException and non-numeric text throws NumberFormatException, which is
         * why the setter takes a String while this getter returns double.
         */
        public double getLatitude() {
            return Double.parseDouble(this.latitude);
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getCurrentPrice() {
            return currentPrice;
        }

        public void setCurrentPrice(String currentPrice) {
            this.currentPrice = currentPrice;
        }


        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getSlowNum() {
            return slowNum;
        }

        public void setSlowNum(int slowNum) {
            this.slowNum = slowNum;
        }

        public String getCarrierName() {
            return carrierName;
        }

        public void setCarrierName(String carrierName) {
            this.carrierName = carrierName;
        }

        public int getIsGround() {
            return isGround;
        }

        public void setIsGround(int isGround) {
            this.isGround = isGround;
        }

        public String getOpenTime() {
            return openTime;
        }

        public void setOpenTime(String openTime) {
            this.openTime = openTime;
        }

        public int getStationId() {
            return stationId;
        }

        public void setStationId(int stationId) {
            this.stationId = stationId;
        }

        /**
         * Parses the same way as getLatitude and throws the same exceptions for null or
         * non-numeric text.
         */
        public double getLongitude() {
            return Double.parseDouble(this.longitude);
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        // false only when isOpenTime is 1
        public boolean getIsOpenTime() {
            return 1 != this.isOpenTime;
        }

        /**
         * Stores the raw value: 0 or 2 make getIsOpenTime return true, and 1 makes it false.
         */
        public void setIsOpenTime(int isOpenTime) {
            this.isOpenTime = isOpenTime;
        }

        /**
         * Maps the number to a display label: 1 gives "has free", 2 "fully occupied" and 3
         * "suspended". Anything else, including 0 when the key was absent, falls to the "unknown
         * status" label.
         */
        public String getState() {
            switch (state) {
                case 1:
                    return "有空闲";

                case 2:
                    return "全占用";
                case 3:
                    return "暂停运营";
                default:
                    return "未知状态";
            }
        }

        /**
         * Stores the number that getState later maps; the label itself cannot be set.
         */
        public void setState(int state) {
            this.state = state;
        }

        /**
         * Free quick and slow counts, filled from the freeQuickNum and freeSlowNum keys.
         */
        public static class FreeStateBean {
            @SerializedName("freeQuickNum")
            private int freeQuickNum;
            @SerializedName("freeSlowNum")
            private int freeSlowNum;

            public int getFreeQuickNum() {
                return freeQuickNum;
            }

            public void setFreeQuickNum(int freeQuickNum) {
                this.freeQuickNum = freeQuickNum;
            }

            public int getFreeSlowNum() {
                return freeSlowNum;
            }

            public void setFreeSlowNum(int freeSlowNum) {
                this.freeSlowNum = freeSlowNum;
            }
        }

        /**
         * Tag with string id and name. These fields have no annotations, so Gson matches them by
         * their Java names, and renaming them changes which keys are read.
         */
        public static class TagListBean {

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
    }
}
