/*
 * Carries a versioned list of station details together with per-operator map icons. Each Carrier
 * links an operator id and name to a CarrierIcons set, which holds one icon string for each
 * charging level and each status. pic_prefix is returned alongside them as a plain string.
 */
package com.welvotra.charge.data.network.model;

import java.io.Serializable;
import java.util.List;

public class StationListModel extends BaseData {

    private static final long serialVersionUID = -603341414694938351L;

    /**
     * 充电站列表
     */
    public List<StationDetailModel> site_lists;

    /**
     * 不同运营商icon前缀
     */
    public String pic_prefix;

    /**
     * 不同运营商icon
     */
    public List<Carrier> carr_info;

    /**
     * 充电站列表的版本号
     */
    public int version;

    /**
     * 不同运营商icon
     */
    public static class Carrier implements Serializable {

        private static final long serialVersionUID = -7314309144410563570L;

        /**
         * 运营商id
         */
        public int carrier_id;

        /**
         * 运营商名字
         */
        public String carrier_name;

        /**
         * icon
         */
        public CarrierIcons icons;
    }

    /**
     * CarrierIcons has one field per marker state, so a new state needs its own field here before
     * it can be stored. Any state absent from the data stays null.
     */
    public static class CarrierIcons implements Serializable {

        private static final long serialVersionUID = 3326592322260379122L;

        /**
         * 1级（无法充电）
         */
        public String level1;

        /**
         * 2级（有空闲且可充）
         */
        public String level2;

        /**
         * 3级（有空闲且距离预约较远）
         */
        public String level3;

        /**
         * 4级（有空闲但低于预约时间）
         */
        public String level4;

        /**
         * 5级（有空闲且距离预约较近）
         */
        public String level5;

        /**
         * 离线
         */
        public String offline;

        /**
         * 未识别
         */
        public String other;

        /**
         * 在线
         */
        public String online;

        /**
         * 大头针
         */
        public String detail;
    }
}
