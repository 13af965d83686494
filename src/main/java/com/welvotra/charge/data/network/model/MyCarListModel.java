/*
 * Reply whose lists holds car entries; each Serializable MyCarModel keeps its id, names, numbers,
 * logo and model image as plain strings.
 */
package com.welvotra.charge.data.network.model;

import java.io.Serializable;
import java.util.List;

public class MyCarListModel extends BaseData {
    private static final long serialVersionUID = 9142088162403822998L;
    public List<MyCarModel> lists;

    public static class MyCarModel implements Serializable {
        private static final long serialVersionUID = 235309751866411822L;
        public String car_number;
        public String car_no;
        public String id;
        public String logo;
        public String modelname;
        public String modelimage;
        public String name;

    }
}
