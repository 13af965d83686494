package com.welvotra.charge.data.network.model;

import com.google.gson.annotations.SerializedName;

/**
 * 代金券购买参数, as the marketing web page passes them to createMarketingOrder.
 */
public class VoucherPayModel {

    @SerializedName("marketId")
    private String marketId;
    @SerializedName("levelId")
    private String levelId;

    public String getMarketId() {
        return marketId;
    }

    public String getLevelId() {
        return levelId;
    }
}
