/*
 * Section row for the com.chad.library grouped-list adapter, with CityListModelContent as its item
 * type.
 */
package com.welvotra.charge.data.network.model;

import com.chad.library.adapter.base.entity.SectionEntity;

public class CityListModelHeader extends SectionEntity<CityListModelContent>{


    /**
     * Builds a header row whose text is header.
     */
    public CityListModelHeader(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public CityListModelHeader(CityListModelContent subItem) {
        super(subItem);
    }
}
