/*
 * Loads one page of the user's favourites. Callers pick an overload: with coordinates the request
 * also carries lat and lon, and without them it carries only paging. The loader posts to
 * collectlist, turns needPageTurn on and needCache off, and parses BaseModel of CollectList.
 */
package com.welvotra.charge.data.network.loader;

import com.fasterxml.jackson.core.type.TypeReference;
import com.welvotra.charge.data.network.HttpLoader;
import com.welvotra.charge.data.network.model.BaseModel;
import com.welvotra.charge.data.network.model.CollectList;

/**
 * 收藏列表
 */
public class CollectListLoader extends HttpLoader<CollectList> {

    public void setRequestParams(String page, String pagesize, String lat, String lon) {

        addRequestParams("page", page);
        // The size key is spelled pagesize here, all lower case.
        addRequestParams("pagesize", pagesize);
        addRequestParams("lat", lat);
        addRequestParams("lon", lon);
    }


    /**
     * Uses the same paging keys as the four-argument form, but sends no location.
     */
    public void setRequestParams(String page, String pagesize) {

        addRequestParams("page", page);
        addRequestParams("pagesize", pagesize);
    }


    @Override
    public String getApiUrl() {
        return "/access/collectlist";
    }


    protected boolean needPageTurn() {
        return true;
    }


    @Override
    protected boolean needCache() {
        return false;
    }

    @Override
    public TypeReference<?> getTypeRef() {
        return new TypeReference<BaseModel<CollectList>>() {
        };
    }

    @Override
    protected boolean isPost() {
        return true;
    }
}
