// A plain stand-in for the Baidu map SDK (a map renderer), which is not rebuilt here.
package com.baidu.mapapi.utils;

import com.baidu.mapapi.model.LatLng;

/**
 * Converts a point to Baidu's BD-09 coordinates.
 */
public class CoordinateConverter {

    private static final double X_PI = Math.PI * 3000.0 / 180.0;

    public enum CoordType {
        /** GCJ-02, the coordinates used by Chinese map services. */
        COMMON
    }

    private CoordType from;
    private LatLng coord;

    public CoordinateConverter from(CoordType type) {
        from = type;
        return this;
    }

    public CoordinateConverter coord(LatLng latLng) {
        coord = latLng;
        return this;
    }

    /**
     * @return the point in BD-09, or null when no point or source type was set
     */
    public LatLng convert() {
        if (coord == null || from == null) {
            return null;
        }
        double x = coord.longitude;
        double y = coord.latitude;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * X_PI);
        return new LatLng(z * Math.sin(theta) + 0.006, z * Math.cos(theta) + 0.0065);
    }
}
