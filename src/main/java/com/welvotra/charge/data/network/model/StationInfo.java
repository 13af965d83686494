/*
 * Describes one charging station returned by a range search, using public fields that are read and
 * written directly. It carries the station id and name, type code, opening time, operator icon and
 * id, and counts of available and total fast and slow points. A nested GeoInfo holds the
 * coordinates and the location text.
 */
package com.welvotra.charge.data.network.model;

import java.io.Serializable;

/**
 * 附件-充电站信息(本类用于搜索列表-范围搜索)
 */
public class StationInfo extends BaseData {

    private static final long serialVersionUID = -9206454167524136100L;

    /**
     * 充电站id
     */
    public String station_id;

    /**
     * 充电站名称
     */
    public String title;

    /**
     * 充电站类型
     * 1=社区、2=路边停车位、3=公共停车场、4=小区充电桩
     */
    public int type;

    /**
     * 开放时间(如24小时、9-17、周末)
     */
    public String open_time;

    /**
     * 充电站图标URL
     */
    public String carrier_icon;

    /**
     * 运营商ID
     */
    public int carrier_id;

    /**
     * 总空闲直流数量
     */
    public int fast_available;

    /**
     * 总空闲交流数量
     */
    public int slow_available;

    /**
     * 总设备数量
     */
    public int total_num;

    /**
     * 快充数量
     */
    public int quick_num;

    public int is_ground;

    /**
     * 慢充数量
     */
    public int slow_num;

    /**
     * 国标标识
     */
    public int is_guobiao;

    /**
     * 地理位置信息
     */
    public GeoInfo geo;

    /**
     * 地理信息类
     */
    public static class GeoInfo implements Serializable {

        /**
         * GeoInfo implements Serializable with a fixed version id. Changing this number makes
         * copies written before the change fail to read back.
         */
        private static final long serialVersionUID = -8934920861225364916L;

        /**
         * 纬度信息
         */
        public double latitude;

        /**
         * 地理位置
         */
        public String location;

        /**
         * 经度信息
         */
        public double longitude;

    }
}
