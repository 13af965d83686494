/*
 * Extends StationInfo with price data: a service price and section as strings, a float price, an
 * is_high integer and a list of duration items.
 */
package com.welvotra.charge.data.network.model;

import java.io.Serializable;
import java.util.List;

public class ElecPrices extends StationInfo {
    private static final long serialVersionUID = 1L;

    public String serprice;
    public float price;
    public String section;

    public int is_high;
    public List<Items> items;

    public static class Items implements Serializable {
        private static final long serialVersionUID = 1L;
        public String duration;
    }


}
