/*
 * Cancels a station collection, choosing the endpoint in the constructor: type 0 uses
 * /station/cancelcollect and any other value uses /station/pricancelcollect. The id is sent under
 * the key id.
 */
package com.welvotra.charge.data.network.loader;

import com.welvotra.charge.data.network.HttpLoader;
import com.welvotra.charge.data.network.model.BaseData;

public class StationCancelcollect extends HttpLoader<BaseData> {
    /**
     * Set once in the constructor and returned by getApiUrl. Both branches assign it, so it is
     * never null after construction.
     */
    private String url;

    public StationCancelcollect(String sid, int type) {
        addRequestParams("id", sid);
        if (type == 0){
            url = "/station/cancelcollect";
        }else {
            url = "/station/pricancelcollect";
        }
    }

    @Override
    public String getApiUrl() {
        return url;
    }

    @Override
    protected boolean isPost() {
        return true;
    }
}
