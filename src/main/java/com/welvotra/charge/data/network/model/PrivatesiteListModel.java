/*
 * Wraps a public list of PrivatesiteModel entries. Each entry is a Serializable holder for a
 * site's id, name, address, price, phone, coordinates and score. price is a String, and
 * is_collect, is_ground and pileType are ints rather than booleans, so any integer is accepted.
 */
package com.welvotra.charge.data.network.model;

import java.io.Serializable;
import java.util.List;


public class PrivatesiteListModel extends BaseData {
    private static final long serialVersionUID = 1311547715277633900L;


    public List<PrivatesiteModel> lists;

    public static class PrivatesiteModel implements Serializable {

        public String pri_id;
        public String name;
        public String address;
        public String price;
        public String phone;
        public double latitude;
        public double longitude;
        public float score;
        public int is_collect;
        public int is_ground;
        public int pileType;
    }
}
