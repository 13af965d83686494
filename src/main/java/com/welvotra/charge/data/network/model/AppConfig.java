/*
 * Reply data with a single int field, typeicon, on top of BaseData.
 */
package com.welvotra.charge.data.network.model;

public class AppConfig extends BaseData {

    public int typeicon;

}
