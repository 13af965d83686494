/*
 * Wraps a public list of fault entries, each holding an id, a creation time and info text, all as
 * Strings. The list is null until assigned.
 */
package com.welvotra.charge.data.network.model;

import java.io.Serializable;
import java.util.List;


public class PileFaultModel extends BaseData{

    public List<PileFaultItem> lists;

    public static class PileFaultItem implements Serializable {
        public String fau_id;
        public String create_time;
        public String info;
    }
}
