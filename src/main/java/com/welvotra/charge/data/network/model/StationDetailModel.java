/*
 * Station detail model that adds to StationInfo many public fields with no logic, plus nested
 * Serializable holders for comments, piles and their interfaces, per-status pile counts,
 * time-of-day prices, tags, site tags and reports. Its one method lets each station act as a
 * ClusterManager.ClusterItem: getPoint turns the inherited geo coordinates into a ClusterPoint
 * that the clustering code groups on the map. Callers read and write the fields directly, so
 * nothing checks ranges or fills defaults; absent values stay null or 0.
 */
package com.welvotra.charge.data.network.model;

import com.baidu.mapapi.model.LatLng;
import com.welvotra.charge.ui.map.clusterutil.ClusterPointHolder.ClusterPoint;
import com.welvotra.charge.ui.map.clusterutil.ClusterPointHolder.ClusterPointConverter;
import com.welvotra.charge.ui.map.clusterutil.ClusterManagerHolder.ClusterManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class StationDetailModel extends StationInfo implements ClusterManager.ClusterItem {

    /**
     * Fixed serial version ID; changing it makes instances serialized under the old value fail to
     * deserialize.
     */
    private static final long serialVersionUID = -3369132006623437837L;

    public static class CommentInfo implements Serializable {
        private static final long serialVersionUID = -4718777089904275865L;
        public String comment;
        public String head;
        public String nick_name;
        public String pile_id;
        public String pile_name;
        public String public_time;
        public float score;
        public String showname;
        public String tag;
    }

    /**
     * One interface of a pile, held in PileInfo.interList; type, state and connState are kept as
     * raw server values.
     */
    public static class interList implements Serializable {
        private static final long serialVersionUID = 1L;
        public String code;
        public String name;
        public int type;
        public int state;
        public String connState;
    }

    /**
     * One charging pile; its interfaces are listed in interList, which stays null when none were
     * supplied.
     */
    public static class PileInfo implements Serializable {
        private static final long serialVersionUID = 4728562444254514922L;
        public String pile_id;
        public String pile_no;
        public String ratedPower;
        public int state;
        public int offLine;
        public String movecar_phone;
        public int inter_type;
        public int soc;
        public List<interList> interList;
    }

    /**
     * Groups pile counts by status, each status holding its own quick and slow totals in a
     * PileStateItem.
     */
    public static class PileState implements Serializable {
        private static final long serialVersionUID = 1L;
        public PileStateItem inuse;
        public PileStateItem unknown;
        public PileStateItem faule;
        public PileStateItem downline;
        public PileStateItem offline;
        public PileStateItem ready;
    }

    public static class PileStateItem implements Serializable {
        public int quick_num;
        public int slow_num;
    }

    /**
     * Both the period and the price are kept as strings, so arithmetic on them needs parsing
     * first.
     */
    public static class ElecTimePrice implements Serializable {
        private static final long serialVersionUID = 1L;
        public String parttime;
        public String elect_money;
    }

    public static class TagInfo implements Serializable {
        public String tagsname;
        public String tagsnum;
    }

    public static class SiteTagInfo implements Serializable {
        public String comid;
        public String tags;
        public float score;
        public long create_time;
        public int state;
    }

    public static class ReportInfo implements Serializable {
        public String report_id;
        public String pile_no;
        public String text;
        public String name;
        public long create_time;
        public int down;
        public int up;

        public int type;
        public int is_super;
        public String head;//站点头像
        public int upstate;
        public String othertitle;
    }

    public float elec_price;
    public float time_elect;
    public float elect_price;
    public float serv_price;
    public String time_price;
    public String park_expense;
    public int park_free;
    public int opr_state;//运营状态
    public String service_price;
    public String stationPirce;
    public float score;//评分
    public ArrayList<String> pics;
    public ArrayList<ElecPrices> elect_prices;
    public ArrayList<ReportInfo> report;
    public List<CommentInfo> comment;
    public String remark;
    public String op_state;
    public int is_collected;
    public int is_public;
    public int fast_num;
    public int free_pile_num;
    /**
     * Free and total counts split into quick and slow piles, beside the overall fast_num and
     * free_pile_num.
     */
    public int s_freeQuicknum;
    public int s_quickNum;
    public int s_freeSlownum;
    public int s_slowNum;
    public String banner;
    public int hasFast;
    public int hasSlow;

    public String carr_phone; //运营商电话
    public int is_online;
    public int isdemoStation;
    public int is_network;

    public String carrier_name;//运营商名称
    public String pay_model;
    public String pay_model_desc;
    public String province;//省份

    public String special_type;

    /**
     * Creates a converter with 1.0 on each call and projects geo's latitude and longitude into
     * cluster space; geo must be set before clustering, since reading its fields while it is null
     * throws NullPointerException.
     */
    @Override
    public ClusterPoint getPoint() {
        return new ClusterPointConverter(1.0).toPoint(new LatLng(geo.latitude, geo.longitude));
    }
}
