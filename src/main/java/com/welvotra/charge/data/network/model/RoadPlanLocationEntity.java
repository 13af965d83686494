/*
 * Carries one route-planning location, coordinates plus three kinds of name text, and converts it
 * to and from a BDLocation and the two database history records. Search history round-trips all
 * five fields. The way-history converters keep only latitude, longitude and address, so baiduName
 * and showName are lost there and come back null. equals compares all five fields, so entities
 * built from different sources can differ just by their null names.
 */
package com.welvotra.charge.data.network.model;

import com.baidu.location.BDLocation;
import com.welvotra.charge.data.database.model.DBRoadplanSearchHistory;
import com.welvotra.charge.data.database.model.DBRoadplanWayHistory;

import java.io.Serializable;

/**
 * 路径规划中存放地址的实体类
 */

public class RoadPlanLocationEntity implements Serializable {
    /**
     * No range check; fromBDLocation copies whatever the location reports.
     */
    public double latitude;
    public double longitude;
    //百度返回的地址
    public String baiduName;
    //很详细的展示名，一般到小区。
    public String address;
    //用于页面中展示的地址
    public String showName;

    @Override
    public boolean equals(Object obj) {
        // Any other type, and null, fails instanceof and falls through to false.
        if (obj instanceof RoadPlanLocationEntity) {
            RoadPlanLocationEntity location = (RoadPlanLocationEntity) obj;
            // Coordinates must match exactly via ==, and each String matches if both sides are the
            // same reference, including both null, or are equal by equals; e.g. baiduName null
            // here and "X" there fails, since the reference test differs and the equals test needs
            // this side non-null.
            if (this.latitude == location.latitude && this.longitude == location.longitude
                    && (this.baiduName == location.baiduName || (this.baiduName != null && this.baiduName.equals(location.baiduName)))
                    && (this.address == location.address || (this.address != null && this.address.equals(location.address)))
                    && (this.showName == location.showName || (this.showName != null && this.showName.equals(location.showName)))) {
                return true;
            }
        }
        return false;
    }


    /**
     * Copies only coordinates and the address string; baiduName and showName stay null, so the
     * result equals a search-history entry only if that entry's names are null too.
     */
    public static RoadPlanLocationEntity fromBDLocation(BDLocation location) {
        RoadPlanLocationEntity entity = new RoadPlanLocationEntity();
        entity.latitude = location.getLatitude();
        entity.longitude = location.getLongitude();
        entity.address = location.getAddrStr();
        return entity;
    }

    /**
     * Copies all five fields, the exact reverse of toDBHistory.
     */
    public static RoadPlanLocationEntity fromDBHistory(DBRoadplanSearchHistory history) {
        RoadPlanLocationEntity entity = new RoadPlanLocationEntity();
        entity.latitude = history.getLatitude();
        entity.longitude = history.getLongitude();
        entity.address = history.getAddress();
        entity.baiduName = history.getBaiduName();
        entity.showName = history.getShowName();
        return entity;
    }

    /**
     * The start and end converters read the matching prefixed columns of one way-history row; each
     * leaves both name fields null.
     */
    public static RoadPlanLocationEntity fromWayHistoryStartLocation(DBRoadplanWayHistory history) {
        RoadPlanLocationEntity entity = new RoadPlanLocationEntity();
        entity.latitude = history.getStartLatitude();
        entity.longitude = history.getStartLongitude();
        entity.address = history.getStartAddress();
        return entity;
    }

    public static RoadPlanLocationEntity fromWayHistoryEndLocation(DBRoadplanWayHistory history) {
        RoadPlanLocationEntity entity = new RoadPlanLocationEntity();
        entity.latitude = history.getEndLatitude();
        entity.longitude = history.getEndLongitude();
        entity.address = history.getEndAddress();
        return entity;
    }

    public DBRoadplanSearchHistory toDBHistory() {
        DBRoadplanSearchHistory entity = new DBRoadplanSearchHistory();
        entity.setAddress(this.address);
        entity.setBaiduName(this.baiduName);
        entity.setLatitude(this.latitude);
        entity.setLongitude(this.longitude);
        entity.setShowName(this.showName);
        return entity;
    }

    /**
     * destination is dereferenced directly and must be non-null; endurance is stored as passed,
     * and neither point's name fields are written.
     */
    public DBRoadplanWayHistory toDBWayHistory(RoadPlanLocationEntity destination, int endurance) {
        DBRoadplanWayHistory entity = new DBRoadplanWayHistory();
        entity.setStartLatitude(this.latitude);
        entity.setStartLongitude(this.longitude);
        entity.setStartAddress(this.address);

        entity.setEndLatitude(destination.latitude);
        entity.setEndLongitude(destination.longitude);
        entity.setEndAddress(destination.address);
        entity.setEndurance(endurance);
        return entity;
    }
}
