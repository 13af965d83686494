/*
 * Response whose lists field nests further SiteList entries, each carrying site and carrier names,
 * creation time and report id.
 */
package com.welvotra.charge.data.network.model;

import java.util.List;

public class SiteList extends BaseData {
    public List<SiteList> lists;
    public String site_name;
    public String carr_name;
    public Long create_time;
    public String report_id;

}
