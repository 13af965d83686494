/*
 * Reply whose lists holds community entries; each Serializable entry carries plain string fields
 * and a list of quality strings.
 */
package com.welvotra.charge.data.network.model;

import java.io.Serializable;
import java.util.List;

public class CommunityModel extends BaseData {
    private static final long serialVersionUID = 1L;
    public List<CommunityItemModel> lists;

    public static class CommunityItemModel implements Serializable {
        private static final long serialVersionUID = 1L;
        public String elect_id;

        public String village;
        public String area;
        public String property;
        public List<String> quality;

    }
}
