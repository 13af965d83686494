package com.welvotra.charge.ui.map.clusterutil.model;

import com.baidu.mapapi.model.LatLng;

import java.util.Collection;

/**
 * A collection of {@link ClusterItem}s that are nearby each other.
 */
public interface Cluster<T extends ClusterItem> {

    /**
     * The position of this Cluster. This must always remain immutable.
     */
    public LatLng getPosition();

    /**
     * The items contained in this Cluster. This must always remain immutable.
     */
    public Collection<T> getItems();

    /**
     * 返回聚合点中ClusterItem的个数
     * @return 聚合点中ClusterItem的个数
     */
    public int getSize();
}
