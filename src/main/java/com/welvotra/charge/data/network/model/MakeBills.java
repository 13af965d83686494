package com.welvotra.charge.data.network.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 可开票的账单, one page, with the invoice minimum and the postage. Amounts are in fen.
 */
public class MakeBills extends BaseData {

    @SerializedName("lowestmoney")
    private int lowestmoney;
    @SerializedName("postmoney")
    private int postmoney;
    @SerializedName("postage")
    private int postage;
    @SerializedName("lists")
    private List<ListsBean> lists;

    public int getLowestmoney() {
        return lowestmoney;
    }

    public int getPostmoney() {
        return postmoney;
    }

    public int getPostage() {
        return postage;
    }

    public List<ListsBean> getLists() {
        return lists;
    }

    /**
     * One paid bill. Bills of the same year and month come together, under one month header.
     */
    public static class ListsBean {
        @SerializedName("id")
        private int id;
        @SerializedName("years")
        private int years;
        @SerializedName("month")
        private int month;
        @SerializedName("siteName")
        private String siteName;
        /**
         * Energy in kWh.
         */
        @SerializedName("electory")
        private String electory;
        /**
         * Charging time in seconds.
         */
        @SerializedName("costTime")
        private int costTime;
        @SerializedName("createTime")
        private String createTime;
        @SerializedName("money")
        private int money;
        /**
         * Ticked in the list; never sent by the server.
         */
        private boolean checked;

        public int getId() {
            return id;
        }

        public int getYears() {
            return years;
        }

        public int getMonth() {
            return month;
        }

        public String getSiteName() {
            return siteName;
        }

        public String getElectory() {
            return electory;
        }

        public int getCostTime() {
            return costTime;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getMoney() {
            return money;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
