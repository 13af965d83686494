/*
 * Holds the pre-charge check response as Gson-mapped fields read through getters. The recognised
 * charging interface and each car are separate nested beans, so the whole answer can be passed
 * between screens.
 */
package com.welvotra.charge.data.network.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 充电前检查的返回: the gun that was recognised, the user's cars and the frozen amount. The whole
 * object travels in an Intent, so every part is Serializable.
 */
public class ChargeRuleInfo extends BaseData {

    @SerializedName("pileInterInfo")
    private PileInterInfoBean pileInterInfo;
    /**
     * Gson leaves this null when the response has no "carList" key, so check for null before
     * iterating, not just for an empty list.
     */
    @SerializedName("carList")
    private List<CarListBean> carList;
    /**
     * Balance in fen that a charge needs; 0 means no such limit.
     */
    @SerializedName("frozenMoneySet")
    private int frozenMoneySet;

    public PileInterInfoBean getPileInterInfo() {
        return pileInterInfo;
    }

    public List<CarListBean> getCarList() {
        return carList;
    }

    /**
     * A response without "frozenMoneySet" also yields 0 here, which reads the same as no balance
     * limit.
     */
    public int getFrozenMoneySet() {
        return frozenMoneySet;
    }

    /**
     * Describes the one charging interface the check matched: its numeric ids, the site and pile
     * codes, and its speed type.
     */
    public static class PileInterInfoBean implements Serializable {
        @SerializedName("pileId")
        private int pileId;
        @SerializedName("interId")
        private int interId;
        @SerializedName("siteName")
        private String siteName;
        @SerializedName("ePileCode")
        private String ePileCode;
        @SerializedName("realInterNo")
        private String realInterNo;
        /**
         * 1 fast, anything else slow.
         */
        @SerializedName("interType")
        private int interType;

        public int getPileId() {
            return pileId;
        }

        public int getInterId() {
            return interId;
        }

        public String getSiteName() {
            return siteName;
        }

        public String getePileCode() {
            return ePileCode;
        }

        public String getRealInterNo() {
            return realInterNo;
        }

        /**
         * Only the value 1 means fast, so a missing field (0) or any unknown code shows as slow.
         */
        public int getInterType() {
            return interType;
        }
    }

    /**
     * One of the user's cars offered for this charge; its id is the car's numeric id and the plate
     * and brand are display text.
     */
    public static class CarListBean implements Serializable {
        @SerializedName("id")
        private int id;
        @SerializedName("licenseNumber")
        private String licenseNumber;
        @SerializedName("brandName")
        private String brandName;

        public int getId() {
            return id;
        }

        public String getLicenseNumber() {
            return licenseNumber;
        }

        public String getBrandName() {
            return brandName;
        }
    }
}
