/*
 * Same shape as RidersActivitiesModel: public fields for one item, with lists nesting items of
 * this type.
 */
package com.welvotra.charge.data.network.model;

import java.util.ArrayList;

public class RidersListItemModel extends BaseData {
    public Long end_time;
    public Long start_time;
    public String banurl;
    public int ban_id;
    public String details;
    public String title;
    public int state;
    public ArrayList<RidersListItemModel> lists;
}
