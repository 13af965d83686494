/*
 * Gson-mapped search response holding a list of charging-site entries, plus two methods that turn
 * that list into SearchMultiItem rows for a multi-type adapter. getHotAdapterFormatData puts one
 * header row (type 1) before the entries, which become type 2. getSearchAdapterFormatData wraps
 * each entry as type 3 with no header. Both read the lists field, which deserialization or
 * setLists must fill before either builder is called. ListsBean converts raw server values on
 * read: the open-time flag becomes a boolean, coordinate strings become doubles and the state code
 * becomes a display label.
 */
package com.welvotra.charge.data.network.model;

import com.welvotra.charge.ui.adapter.SearchMultiItem;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SearchBySiteName extends BaseData {
    /**
     * Null until deserialization or setLists fills it; both adapter builders call size() on it
     * without a check, so a response without this key makes them throw NullPointerException.
     */
    @SerializedName("lists")
    private List<ListsBean> lists;

    public List<ListsBean> getLists() {
        return lists;
    }

    public void setLists(List<ListsBean> lists) {
        this.lists = lists;
    }

    /**
     * Index 0 is always the header row, followed by one type-2 row per entry in list order; 3
     * entries give 4 items, and an empty lists gives a list holding only the header.
     */
    public ArrayList<SearchMultiItem> getHotAdapterFormatData() {
        ArrayList<SearchMultiItem> itemArrayList = new ArrayList<>();
        // item type 1: header row, type 2: hot-search entry
        itemArrayList.add(new SearchMultiItem(1,"热门搜索"));
        for (int i = 0; i < lists.size(); i++) {
            ListsBean listsBean = lists.get(i);
            itemArrayList.add(new SearchMultiItem(2,listsBean));

        }
        return itemArrayList;
    }

    /**
     * Result size equals lists.size() and positions line up one-to-one with lists, so an adapter
     * position can index lists directly; an empty lists gives an empty result.
     */
    public ArrayList<SearchMultiItem> getSearchAdapterFormatData() {
        ArrayList<SearchMultiItem> itemArrayList = new ArrayList<>();
        // item type 3: search result entry
        for (int i = 0; i < lists.size(); i++) {
            ListsBean listsBean = lists.get(i);
            itemArrayList.add(new SearchMultiItem(3,listsBean));

        }
        return itemArrayList;
    }

    /**
     * One site entry of the search response; for isOpenTime, latitude, longitude and state the
     * getters return a converted type rather than the stored one.
     */
    public static class ListsBean {
        @SerializedName("currentPrice")
        private double currentPrice;
        @SerializedName("distance")
        private String distance;
        @SerializedName("freeQuickNum")
        private int freeQuickNum;
        @SerializedName("freeSlowNum")
        private int freeSlowNum;
        /**
         * Raw flag from the server, read only through getIsOpenTime, which treats just the value 1
         * as false.
         */
        @SerializedName("isOpenTime")
        private int isOpenTime;
        @SerializedName("latitude")
        private String latitude;
        @SerializedName("location")
        private String location;
        @SerializedName("longitude")
        private String longitude;
        @SerializedName("openTime")
        private String openTime;
        @SerializedName("quickNum")
        private int quickNum;
        @SerializedName("siteId")
        private int siteId;
        @SerializedName("siteName")
        private String siteName;
        @SerializedName("slowNum")
        private int slowNum;
        @SerializedName("state")
        private int state;
        @SerializedName("tagList")
        private List<TagListBean> tagList;
        @SerializedName("nextPeriodPrice")
        private double nextPeriodPrice;
        @SerializedName("nextPeriod")
        private String nextPeriod;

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

        public double getCurrentPrice() {
            return currentPrice;
        }

        public void setCurrentPrice(double currentPrice) {
            this.currentPrice = currentPrice;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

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

        /**
         * True for any code other than 1, e.g. 0 → true, 1 → false, 2 → true; SiteDetails tests
         * the same key with == 0, so the two classes agree on 0 and 1 but differ for other codes.
         */
        public boolean getIsOpenTime() {
            return  1!=isOpenTime;
        }

        public void setIsOpenTime(int isOpenTime) {
            this.isOpenTime = isOpenTime;
        }

        /**
         * Parses the stored string on every call, e.g. "31.23" → 31.23; a null value throws
         * NullPointerException and non-numeric text throws NumberFormatException.
         */
        public double getLatitude() {
            return Double.parseDouble(latitude);
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        /**
         * Same parsing as getLatitude, with the same exceptions on null or non-numeric text.
         */
        public double getLongitude() {
            return Double.parseDouble(longitude);
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getOpenTime() {
            return openTime;
        }

        public void setOpenTime(String openTime) {
            this.openTime = openTime;
        }

        public int getQuickNum() {
            return quickNum;
        }

        public void setQuickNum(int quickNum) {
            this.quickNum = quickNum;
        }

        public int getSlowNum() {
            return slowNum;
        }

        public void setSlowNum(int slowNum) {
            this.slowNum = slowNum;
        }

        /**
         * Maps the code to a label: 1 has free slots, 2 fully occupied, 3 operation suspended; any
         * other code, including 0 when the key is absent, keeps the unknown-status label.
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

        public List<TagListBean> getTagList() {
            return tagList;
        }

        public void setTagList(List<TagListBean> tagList) {
            this.tagList = tagList;
        }

        /**
         * Raw state code for comparisons, since getState returns only display text.
         */
        public int getIntState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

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
