/*
 * Fetches the details of one charging site from siteInfoDetail and parses the reply as
 * BaseModel<SiteDetails>. The request carries the site id together with a latitude and longitude.
 * setRequestParams has to run before loading. The hooks report paging on, caching off and isPost
 * true.
 */
package com.welvotra.charge.data.network.loader;

import com.fasterxml.jackson.core.type.TypeReference;
import com.welvotra.charge.data.network.HttpLoader;
import com.welvotra.charge.data.network.model.BaseModel;
import com.welvotra.charge.data.network.model.SiteDetails;

public class SiteDetailLoader extends HttpLoader<SiteDetails> {

    /**
     * lat and lon arrive as strings and are sent unchanged, so formatting them is the caller's
     * job.
     */
    public void setRequestParams(String siteId, String lat, String lon) {
        addRequestParams("siteId", siteId);
        addRequestParams("lat", lat);
        addRequestParams("lon", lon);
    }

    @Override
    public String getApiUrl() {
        return "/common/siteInfoDetail";
    }


    @Override
    protected boolean needPageTurn() {
        return true;
    }

    @Override
    protected boolean needCache() {
        return false;
    }

    @Override
    public TypeReference<?> getTypeRef() {
        return new TypeReference<BaseModel<SiteDetails>>() {
        };
    }

    @Override
    protected boolean isPost() {
        return true;
    }
}
