package com.welvotra.charge.data.network.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 最近充电的用户
 */
public class GetRecentlyChargingUser extends BaseData {

    @SerializedName("lists")
    private List<ListsBean> lists;

    public List<ListsBean> getLists() {
        return lists;
    }

    /**
     * No field of an entry is read by the app yet.
     */
    public static class ListsBean {
    }
}
