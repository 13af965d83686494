/*
 * Public-field list item for an article, holding a title, detail and image URLs, a time, an
 * abstract and a view count. Every field is a String, including view_num.
 */
package com.welvotra.charge.data.network.model;

public class PolicyLegislationListItemModel extends BaseData {

    private static final long serialVersionUID = 1L;
    public String title;
    public String detail_url;
    public String image_url;
    public String time;
    public String article_abstract;
    public String view_num;


}
