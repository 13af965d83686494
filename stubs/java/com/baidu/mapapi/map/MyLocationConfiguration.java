// A plain stand-in for the Baidu map SDK (a map renderer), which is not rebuilt here.
package com.baidu.mapapi.map;

/**
 * How the location layer draws the user's position: with the custom marker, or as a blue dot
 * when that is null.
 */
public class MyLocationConfiguration {

    public enum LocationMode {
        /** The map does not follow the position. */
        NORMAL
    }

    public final LocationMode locationMode;
    public final boolean enableDirection;
    public final BitmapDescriptor customMarker;

    public MyLocationConfiguration(LocationMode mode, boolean enableDirection, BitmapDescriptor customMarker) {
        this.locationMode = mode;
        this.enableDirection = enableDirection;
        this.customMarker = customMarker;
    }
}
