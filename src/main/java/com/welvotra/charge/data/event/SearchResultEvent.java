/*
 * Wraps a single PointInfo reference, stored as passed. getInfo returns that same object, and
 * setInfo replaces it.
 */
package com.welvotra.charge.data.event;

import com.welvotra.charge.data.network.model.PointInfo;

/**
 * 搜索筛选
 *
 * lat纬度
 * lng经度
 */
public class SearchResultEvent {
    private PointInfo info;

    public SearchResultEvent(PointInfo info){
        this.info = info;
    }

    public PointInfo getInfo() {
        return info;
    }

    public void setInfo(PointInfo info) {
        this.info = info;
    }
}
