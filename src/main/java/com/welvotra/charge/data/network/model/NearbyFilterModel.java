/*
 * Serializable filter option that pairs a label with a selected flag, both set by the constructor.
 */
package com.welvotra.charge.data.network.model;

import java.io.Serializable;

public class NearbyFilterModel  implements Serializable {
    public String name;
    public boolean isSel;

    public NearbyFilterModel(String name,boolean isSel){
        this.name = name;
        this.isSel = isSel;
    }
}
