/*
 * Looks up NearsiteListModel data around a point from "/station/nearsite", with caching off.
 * isPost is not overridden, so the HTTP method is whatever HttpLoader defaults to.
 */
package com.welvotra.charge.data.network.loader;

import com.fasterxml.jackson.core.type.TypeReference;
import com.welvotra.charge.data.network.HttpLoader;
import com.welvotra.charge.data.network.model.BaseModel;
import com.welvotra.charge.data.network.model.NearsiteListModel;

public class NearsiteLoader extends HttpLoader<NearsiteListModel> {

    public void setRequestParams(double lon, double lat) {
        // Coordinates are sent through String.valueOf, so 121.47 becomes "121.47", while very
        // small or very large magnitudes switch to forms such as "1.0E-4".
        addRequestParams("lon", String.valueOf(lon));
        addRequestParams("lat", String.valueOf(lat));
    }

    @Override
    public String getApiUrl() {
        return "/station/nearsite";
    }

    @Override
    protected boolean needCache() {
        return false;
    }

    @Override
    public TypeReference<?> getTypeRef() {
        return new TypeReference<BaseModel<NearsiteListModel>>() {
        };
    }

}
