/*
 * Holds a latitude, a longitude and a dress string. The constructor sets all three at once, and
 * each can be changed afterward through its setter. toString prints all three values.
 */
package com.welvotra.charge.data.event;

/**
 * 百度地图,定位广播
 */
public class BdLocationEvent {
    private double latitude;
    /**
     * The field name starts with a capital letter, but its accessors still use the usual
     * getLongitude/setLongitude form, and toString labels it with a string literal.
     */
    private double Longitude;
    private String dress;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return Longitude;
    }

    public void setLongitude(double longitude) {
        Longitude = longitude;
    }

    public String getDress() {
        return dress;
    }

    public void setDress(String dress) {
        this.dress = dress;
    }

    public BdLocationEvent(double latitude, double longitude, String dress) {
        this.latitude = latitude;
        // No this. is needed because the field Longitude and the parameter longitude differ in
        // case, so the two names cannot shadow each other.
        Longitude = longitude;
        this.dress = dress;
    }

    @Override
    public String toString() {
        return "BdLocationEvent{" +
                "latitude=" + latitude +
                ", Longitude=" + Longitude +
                ", dress='" + dress + '\'' +
                '}';
    }
}
