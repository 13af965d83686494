package com.welvotra.charge.data.network.model;

import com.a.a.a.a.c.d;

public class CityListModelHeader extends d<CityListModelContent>{


    /**
     * Both constructors forward their arguments to the superclass unchanged.
     */
    public CityListModelHeader(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public CityListModelHeader(CityListModelContent subItem) {
        super(subItem);
    }
}
