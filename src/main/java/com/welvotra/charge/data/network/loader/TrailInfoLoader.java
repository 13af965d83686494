/*
 * Requests the trailInfoList records for one bill and parses them as BaseModel<TrailInfoBean>. The
 * bill id is supplied through setRequestParams before loading, and isPost is true.
 */
package com.welvotra.charge.data.network.loader;

import com.fasterxml.jackson.core.type.TypeReference;
import com.welvotra.charge.data.network.HttpLoader;
import com.welvotra.charge.data.network.model.BaseModel;
import com.welvotra.charge.data.network.model.TrailInfoBean;

public class TrailInfoLoader extends HttpLoader<TrailInfoBean>  {

    /**
     * The billId value is sent under the key sessionId.
     */
    public void setRequestParams(String billId) {
        addRequestParams("sessionId", billId);
    }

    @Override
    public String getApiUrl() {
        return "/access/trailInfoList";
    }

    @Override
    public TypeReference<?> getTypeRef() {
        return new TypeReference<BaseModel<TrailInfoBean>>(){};
    }

    @Override
    protected boolean isPost() {
        return true;
    }
}
