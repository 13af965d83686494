/*
 * ORMLite entity for one place picked during route planning: coordinates, an address and two
 * names, read and written through getters and setters.
 */
package com.welvotra.charge.data.database.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 路径规划的地点搜索历史
 */
@DatabaseTable(tableName = "roadplan_search_history")
public class DBRoadplanSearchHistory {
    /**
     * Assigned by the database on insert and has no setter, so it stays 0 on an object that has
     * not been created yet.
     */
    @DatabaseField(generatedId = true, columnName = "id")
    private int id;
    @DatabaseField
    private double latitude;
    @DatabaseField
    private double longitude;
    @DatabaseField
    private String address;
    @DatabaseField
    private String baiduName;
    @DatabaseField
    private String showName;

    public int getId() {
        return id;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBaiduName() {
        return baiduName;
    }

    public void setBaiduName(String baiduName) {
        this.baiduName = baiduName;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }
}
