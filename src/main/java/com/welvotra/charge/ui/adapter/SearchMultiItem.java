/*
 * Holds one search list entry with a type from 1 to 3 and either a caption or a site, depending on
 * which constructor is used. SearchAdapter reads the type to pick the layout, then reads only the
 * field that type needs.
 */
package com.welvotra.charge.ui.adapter;

import com.welvotra.charge.data.network.model.SearchBySiteName;

public class SearchMultiItem implements com.chad.library.adapter.base.entity.MultiItemEntity {

    public final static int TYPE_HEADER = 1;

    public final static int TYPE_BODY = 2;

    public final static int TYPE_SEARCH = 3;

    private int itemType;

    private SearchBySiteName.ListsBean site;

    private String content;

    public SearchBySiteName.ListsBean getSite() {
        return site;
    }

    public void setSite(SearchBySiteName.ListsBean site) {
        this.site = site;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * This constructor leaves both site and content null, so callers must set whichever one the
     * type reads before the row binds.
     */
    public SearchMultiItem(int itemType) {
        this.itemType = itemType;
    }

    public SearchMultiItem(int itemType, String content) {
        this.itemType = itemType;
        this.content = content;
    }

    public SearchMultiItem(int itemType, SearchBySiteName.ListsBean site) {
        this.itemType = itemType;
        this.site = site;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
