/*
 * Reply whose lists holds site entries. Each Serializable NearsiteModel stores coordinates, score
 * and distance as numbers, and the quick, slow, work and free counts as ints. Flags such as
 * is_online and is_network are strings, while is_ground is an int.
 */
package com.welvotra.charge.data.network.model;

import java.io.Serializable;
import java.util.List;

public class NearsiteListModel extends BaseData {
    private static final long serialVersionUID = 1311547715277633900L;

    public List<NearsiteModel> lists;

    public static class NearsiteModel implements Serializable {
        private static final long serialVersionUID = 112782693042500546L;

        public String site_id;
        public String site_name;
        public int is_ground;
        public String elect_index;
        public String pay_model;
        public String is_online;
        public String open_time;

        public String is_network;
        public String location;
        /**
         * Coordinates are stored as doubles here, unlike CollectList, which parses them from
         * strings.
         */
        public double latitude;
        public double longitude;

        public int quick_num;
        public int slow_num;
        public float score;

        public String sitepics;
        public int work_num;
        public int free_num;

        public String carrier_name;
        public String carrier_icon;

        public float distance;

    }
}
