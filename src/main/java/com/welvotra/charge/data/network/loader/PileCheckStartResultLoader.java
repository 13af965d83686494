/*
 * Asks "/access/checkStartResult" by POST, with caching off, for the PileStatus tied to the sid
 * given at construction.
 */
package com.welvotra.charge.data.network.loader;

import com.fasterxml.jackson.core.type.TypeReference;
import com.welvotra.charge.data.network.HttpLoader;
import com.welvotra.charge.data.network.model.BaseModel;
import com.welvotra.charge.data.network.model.PileStatus;

public class PileCheckStartResultLoader extends HttpLoader<PileStatus> {

    public PileCheckStartResultLoader(String sid) {
        addRequestParams("sid", sid);
    }
    @Override
    public String getApiUrl() {
        return "/access/checkStartResult";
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

        // Jackson decodes the reply as BaseModel<PileStatus>, the same shape PileEndLoader and
        // PileCheckEndResultLoader use, so one listener type fits all three.
        return new TypeReference<BaseModel<PileStatus>>() {
        };
    }
}
