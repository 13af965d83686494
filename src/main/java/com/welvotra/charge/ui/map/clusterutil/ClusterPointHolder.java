package com.welvotra.charge.ui.map.clusterutil;

import com.baidu.mapapi.model.LatLng;

/**
 * Holds the planar point type of the clusterers and its converter from map coordinates.
 */
public class ClusterPointHolder {

    /**
     * A point on the flat Mercator plane; x grows eastwards and y southwards.
     */
    public static class ClusterPoint {
        public final double x;
        public final double y;

        public ClusterPoint(double x, double y) {
            this.x = x;
            this.y = y;
        }
    }

    /**
     * Spherical Mercator projection onto a square world of the given width, so that with a width
     * of 256 * 2^zoom the point is in map pixels at that zoom.
     */
    public static class ClusterPointConverter {
        /**
         * Keeps the poles, which Mercator maps to infinity, off the plane.
         */
        private static final double MAX_SIN_LATITUDE = 0.9999;
        private final double worldWidth;

        public ClusterPointConverter(double worldWidth) {
            this.worldWidth = worldWidth;
        }

        public ClusterPoint toPoint(LatLng latLng) {
            double x = (latLng.longitude / 360 + 0.5) * worldWidth;
            double sinLatitude = Math.sin(Math.toRadians(latLng.latitude));
            sinLatitude = Math.max(-MAX_SIN_LATITUDE, Math.min(MAX_SIN_LATITUDE, sinLatitude));
            double y = (0.5 - Math.log((1 + sinLatitude) / (1 - sinLatitude)) / (4 * Math.PI)) * worldWidth;
            return new ClusterPoint(x, y);
        }
    }
}
