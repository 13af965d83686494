/*
 * Asks "/access/checkStopResult" by POST, with caching off, for the PileStatus tied to a sid.
 */
package com.welvotra.charge.data.network.loader;

import com.fasterxml.jackson.core.type.TypeReference;
import com.welvotra.charge.data.network.HttpLoader;
import com.welvotra.charge.data.network.model.BaseModel;
import com.welvotra.charge.data.network.model.PileStatus;

public class PileCheckEndResultLoader extends HttpLoader<PileStatus> {
    public PileCheckEndResultLoader(String sid) {
        // The sid is fixed at construction. The class shares its reply type, caching and POST
        // settings with PileCheckStartResultLoader and PileEndLoader, and differs from them only
        // in endpoint.
        addRequestParams("sid", sid);
    }
    @Override
    public String getApiUrl() {
        return "/access/checkStopResult";
    }

    @Override
    protected boolean needCache() {
        return false;
    }

    @Override
    protected boolean isPost() {
        return true;
    }

    @Override
    public TypeReference<?> getTypeRef() {

        return new TypeReference<BaseModel<PileStatus>>() {
        };
    }
}
