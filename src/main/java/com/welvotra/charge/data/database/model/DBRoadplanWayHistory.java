/*
 * ORMLite entity for one planned route: start and end coordinates with their addresses plus an
 * endurance value, stored in roadplan_way_history.
 */
package com.welvotra.charge.data.database.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 路径规划的路线历史: start, end and the endurance given for the route.
 */
@DatabaseTable(tableName = "roadplan_way_history")
public class DBRoadplanWayHistory {
    /**
     * Assigned by the database on insert; only a getter exists.
     */
    @DatabaseField(generatedId = true, columnName = "id")
    private int id;
    /**
     * Columns are named after the fields, since no columnName is given.
     */
    @DatabaseField
    private double startLatitude;
    @DatabaseField
    private double startLongitude;
    @DatabaseField
    private String startAddress;
    /**
     * The end-point fields mirror the start-point ones: latitude and longitude as doubles, and the
     * address as free text.
     */
    @DatabaseField
    private double endLatitude;
    @DatabaseField
    private double endLongitude;
    @DatabaseField
    private String endAddress;
    /**
     * Stored as a whole number, so the caller must round a fractional value before passing it to
     * setEndurance.
     */
    @DatabaseField
    private int endurance;

    public int getId() {
        return id;
    }

    public double getStartLatitude() {
        return startLatitude;
    }

    public void setStartLatitude(double startLatitude) {
        this.startLatitude = startLatitude;
    }

    public double getStartLongitude() {
        return startLongitude;
    }

    public void setStartLongitude(double startLongitude) {
        this.startLongitude = startLongitude;
    }

    public String getStartAddress() {
        return startAddress;
    }

    public void setStartAddress(String startAddress) {
        this.startAddress = startAddress;
    }

    public double getEndLatitude() {
        return endLatitude;
    }

    public void setEndLatitude(double endLatitude) {
        this.endLatitude = endLatitude;
    }

    public double getEndLongitude() {
        return endLongitude;
    }

    public void setEndLongitude(double endLongitude) {
        this.endLongitude = endLongitude;
    }

    public String getEndAddress() {
        return endAddress;
    }

    public void setEndAddress(String endAddress) {
        this.endAddress = endAddress;
    }

    /**
     * The value is stored as given, with no range check.
     */
    public void setEndurance(int endurance) {
        this.endurance = endurance;
    }
}
