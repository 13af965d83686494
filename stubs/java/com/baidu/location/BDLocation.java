// A plain stand-in for the Baidu location SDK (the device position), which is not rebuilt here.
package com.baidu.location;

/**
 * One position fix.
 */
public class BDLocation {

    private final double latitude;
    private final double longitude;
    private final float radius;
    private final String addrStr;

    BDLocation(double latitude, double longitude, float radius, String addrStr) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.addrStr = addrStr;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** Accuracy radius in metres. */
    public float getRadius() {
        return radius;
    }

    /** The address, or null when it was not asked for or is not known. */
    public String getAddrStr() {
        return addrStr;
    }
}
