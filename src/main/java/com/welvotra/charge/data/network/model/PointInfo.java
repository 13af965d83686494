/*
 * Serializable holder for a map point: a station id, an address, coordinates, an int type, two
 * String hints and an isMap flag. Its serialVersionUID of 1L fixes its stream identity.
 */
package com.welvotra.charge.data.network.model;

import java.io.Serializable;


public class PointInfo implements Serializable {
    public String stationId;
    public String address;
    public double latitude;
    public double longitude;
    public int type;
    public String wantJump;
    public String from;
    public boolean isMap;

    private static final long serialVersionUID = 1L;
}
