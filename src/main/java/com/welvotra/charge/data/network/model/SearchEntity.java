/*
 * Serializable holder of a search entry's type, names, ids, coordinates and address; its boxed
 * Double coordinates can be null.
 */
package com.welvotra.charge.data.network.model;

import java.io.Serializable;

public class SearchEntity implements Serializable {
    public int type;
    public String name;
    public String siteName;
    public String station_id;
    public String siteId;
    public Double latitude;
    public Double longitude;
    public String address;

}
