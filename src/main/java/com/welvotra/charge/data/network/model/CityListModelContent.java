/*
 * Maps one city entry from the bundled list through Gson onto plain string fields.
 */
package com.welvotra.charge.data.network.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One city of the bundled city_select_list.json. The coordinates are numeric strings.
 */
public class CityListModelContent implements Serializable {

    @SerializedName("name")
    private String name;
    @SerializedName("cityCode")
    private String cityCode;
    @SerializedName("latitude")
    private String latitude;
    @SerializedName("longitude")
    private String longitude;

    public String getName() {
        return name;
    }

    public String getCityCode() {
        return cityCode;
    }

    /**
     * Latitude and longitude come back as text, so callers must parse them, for example
     * Double.parseDouble("31.23"), which throws on null or non-numeric text.
     */
    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }
}
