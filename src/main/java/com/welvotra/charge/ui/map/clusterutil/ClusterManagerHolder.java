package com.welvotra.charge.ui.map.clusterutil;

import com.welvotra.charge.ui.map.clusterutil.ClusterPointHolder.ClusterPoint;

/**
 * Holds the point-based clusterer types that station models implement.
 */
public class ClusterManagerHolder {

    public static class ClusterManager {

        /**
         * Something placed on the clustering plane by its projected point.
         */
        public interface ClusterItem {
            ClusterPoint getPoint();
        }
    }
}
