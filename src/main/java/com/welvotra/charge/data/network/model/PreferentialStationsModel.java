/*
 * Wraps a public list of items. Each item has a URL and a list of String ids rather than a single
 * id.
 */
package com.welvotra.charge.data.network.model;

import java.util.List;


public class PreferentialStationsModel extends BaseData {

    public List<PreferentialStationItem> lists;

    public static class PreferentialStationItem extends BaseData{
        public List<String> id;
        public String url;
    }

}
