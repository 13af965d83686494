/*
 * Maps the user's list of cars through Gson; each entry is a Serializable bean, so one car can be
 * handed to another screen unchanged.
 */
package com.welvotra.charge.data.network.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 我的车辆列表
 */
public class MyCarList extends BaseData {

    /**
     * Null when the response has no "carList" key.
     */
    @SerializedName("carList")
    private List<CarListBean> carList;

    public List<CarListBean> getCarList() {
        return carList;
    }

    /**
     * Passed to the edit screen as a Serializable extra. The first character of licenseNumber is
     * the province prefix.
     */
    public static class CarListBean implements Serializable {
        @SerializedName("id")
        private int id;
        @SerializedName("licenseNumber")
        private String licenseNumber;
        @SerializedName("brandName")
        private String brandName;
        @SerializedName("modelName")
        private String modelName;

        public int getId() {
            return id;
        }

        /**
         * Taking the province prefix with substring(0, 1) throws on an empty plate, and calling it
         * on null throws a NullPointerException, so check first.
         */
        public String getLicenseNumber() {
            return licenseNumber;
        }

        public String getBrandName() {
            return brandName;
        }

        public String getModelName() {
            return modelName;
        }
    }
}
