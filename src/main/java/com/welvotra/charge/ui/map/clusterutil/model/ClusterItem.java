/*
 * Supplies the map position and icon that an item needs in order to be drawn as a marker.
 */
package com.welvotra.charge.ui.map.clusterutil.model;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.model.LatLng;

/**
 * 用于将ClusterItem添加到ClusterOverlay的接口 继承该接口的类，主要用于存储和实现Marker和ClusterItem中相同的属性
 */
public interface ClusterItem {
    LatLng getPosition();

    BitmapDescriptor getIcon();
}
