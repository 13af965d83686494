/*
 * Holds one charging-site fault or site-info report as a mutable bean. Each constructor fills a
 * different set of fields and leaves the rest at Java defaults: null for strings and 0 for
 * numbers. Getters and setters pass every field through unchanged, and toString renders the fields
 * for logging. Nothing here checks values or links fields to each other, so callers pick the
 * constructor that matches the request they build and set any further field afterwards.
 */
package com.welvotra.charge.data.network.model;

/**
 * 添加故障model
 */
public class StationError extends BaseData {
    /**
     * sitestate and is_position are plain ints with no range check. A constructor that does not
     * take them leaves them at 0, which cannot be told apart from an explicit 0.
     */
    private int sitestate;
    private int is_position;
    /**
     * latitude and longitude stay at 0.0 when a constructor does not take them, as with the four-
     * and five-argument forms.
     */
    private double latitude;
    private double longitude;
    private String faultid;
    private String repile_id;
    private String site_id;
    private String site_name;
    private String address;
    /**
     * is_ground is kept as a String here, while StationInfo holds a field of the same name as an
     * int.
     */
    private String is_ground;
    /**
     * Every constructor with parameters sets direct_nums and interflow_nums, and every one except
     * the last also sets site_id, so these are the fields a caller can rely on being passed in.
     */
    private String direct_nums;
    private String interflow_nums;
    private String open_time;
    private String park_expense;
    private String text;
    private String fault_nums;
    private String carr_name;
    private int type;

    public String getCarr_name() {
        return carr_name;
    }

    public void setCarr_name(String carr_name) {
        this.carr_name = carr_name;
    }

    public String getRepile_id() {
        return repile_id;
    }

    public void setRepile_id(String repile_id) {
        this.repile_id = repile_id;
    }

    public int getSitestate() {
        return sitestate;
    }

    public void setSitestate(int sitestate) {
        this.sitestate = sitestate;
    }

    public int getIs_position() {
        return is_position;
    }

    public void setIs_position(int is_position) {
        this.is_position = is_position;
    }

    public String getFaultid() {
        return faultid;
    }

    public void setFaultid(String faultid) {
        this.faultid = faultid;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDirect_nums() {
        return direct_nums;
    }

    public void setDirect_nums(String direct_nums) {
        this.direct_nums = direct_nums;
    }

    public String getInterflow_nums() {
        return interflow_nums;
    }

    public void setInterflow_nums(String interflow_nums) {
        this.interflow_nums = interflow_nums;
    }

    public String getOpen_time() {
        return open_time;
    }

    public void setOpen_time(String open_time) {
        this.open_time = open_time;
    }

    public String getPark_expense() {
        return park_expense;
    }

    public void setPark_expense(String park_expense) {
        this.park_expense = park_expense;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getFault_nums() {
        return fault_nums;
    }

    public void setFault_nums(String fault_nums) {
        this.fault_nums = fault_nums;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getSite_name() {
        return site_name;
    }

    public void setSite_name(String site_name) {
        this.site_name = site_name;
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

    public String getSite_id() {
        return site_id;
    }

    public void setSite_id(String site_id) {
        this.site_id = site_id;
    }

    public String getIs_ground() {
        return is_ground;
    }

    public void setIs_ground(String is_ground) {
        this.is_ground = is_ground;
    }

    /**
     * Leaves every field at its default, so all values must come through the setters.
     */
    public StationError() {
    }

    /**
     * Fills only site id, state and the two count strings. This (String, int, String, String) form
     * differs from the faultid form below only in its second argument, so an int there sets
     * sitestate and a String there sets faultid.
     */
    public StationError(String siteid, int sitestate, String direct_nums, String interflow_nums) {
        this.sitestate = sitestate;
        this.site_id = siteid;
        this.direct_nums = direct_nums;
        this.interflow_nums = interflow_nums;
    }

    /**
     * Fills location data: site id, is_position, coordinates and address, plus the two counts.
     * site_name and sitestate stay at their defaults.
     */
    public StationError(String siteid, int is_position, double latitude, double longitude, String address, String direct_nums, String interflow_nums) {
        this.site_id = siteid;
        this.is_position = is_position;
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
        this.direct_nums = direct_nums;
        this.interflow_nums = interflow_nums;
    }

    /**
     * Sets faultid in place of sitestate. With four String arguments, this overload is chosen
     * whenever the second argument is a String.
     */
    public StationError(String site_id, String faultid, String direct_nums, String interflow_nums) {
        this.site_id = site_id;
        this.faultid = faultid;
        this.direct_nums = direct_nums;
        this.interflow_nums = interflow_nums;
    }

    /**
     * Carries a free-text entry and its type code together with the site id and counts. The type
     * value is stored unchecked.
     */
    public StationError(String siteid, String text, int type, String direct_nums, String interflow_nums) {
        this.site_id = siteid;
        this.text = text;
        this.type = type;
        this.direct_nums = direct_nums;
        this.interflow_nums = interflow_nums;
    }

    /**
     * Fullest form. The site_position argument is stored in address, because there is no separate
     * position field. faultid, repile_id and carr_name are not set.
     */
    public StationError(int sitestate, int is_position, double latitude, double longitude, String site_id, String site_name, String site_position, String is_ground, String direct_nums, String interflow_nums, String open_time, String park_expense, String text, String fault_nums, int type) {
        this.sitestate = sitestate;
        this.is_position = is_position;
        this.latitude = latitude;
        this.longitude = longitude;
        this.site_id = site_id;
        this.site_name = site_name;
        this.address = site_position;
        this.is_ground = is_ground;
        this.direct_nums = direct_nums;
        this.interflow_nums = interflow_nums;
        this.open_time = open_time;
        this.park_expense = park_expense;
        this.text = text;
        this.fault_nums = fault_nums;
        this.type = type;
    }

    /**
     * Like the full form but without is_position, text and type. The stationname argument goes
     * into site_name.
     */
    public StationError(String siteid, int sitestate, double latitude, double longitude, String stationname, String address, String is_ground, String direct_nums, String interflow_nums, String open_time, String park_expense, String fault_nums) {
        this.sitestate = sitestate;
        this.latitude = latitude;
        this.longitude = longitude;
        this.site_id = siteid;
        this.site_name = stationname;
        this.address = address;
        this.is_ground = is_ground;
        this.direct_nums = direct_nums;
        this.interflow_nums = interflow_nums;
        this.open_time = open_time;
        this.park_expense = park_expense;
        this.fault_nums = fault_nums;
    }

    /**
     * Takes no site id, so site_id stays null. Apart from setCarr_name, this is the only path that
     * sets carr_name.
     */
    public StationError(int sitestate, double latitude, double longitude, String site_name, String site_position, String is_ground, String direct_nums, String interflow_nums, String open_time, String park_expense, String carrName) {
        this.sitestate = sitestate;
        this.latitude = latitude;
        this.longitude = longitude;
        this.site_name = site_name;
        this.address = site_position;
        this.is_ground = is_ground;
        this.direct_nums = direct_nums;
        this.interflow_nums = interflow_nums;
        this.open_time = open_time;
        this.park_expense = park_expense;
        this.carr_name = carrName;
    }

    /**
     * Builds a debug string by concatenation and puts string fields in quotes. A null field prints
     * as the text null, and only the fields named in this chain appear in the output.
     */
    @Override
    public String toString() {
        return "StationError{" +
                "sitestate=" + sitestate +
                ", is_position=" + is_position +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", faultid='" + faultid + '\'' +
                ", site_id='" + site_id + '\'' +
                ", site_name='" + site_name + '\'' +
                ", address='" + address + '\'' +
                ", is_ground='" + is_ground + '\'' +
                ", direct_nums='" + direct_nums + '\'' +
                ", interflow_nums='" + interflow_nums + '\'' +
                ", open_time='" + open_time + '\'' +
                ", park_expense='" + park_expense + '\'' +
                ", text='" + text + '\'' +
                ", fault_nums='" + fault_nums + '\'' +
                '}';
    }
}
