/*
 * Sends the sid given at construction to "/access/chargeStop" by POST with caching off, and
 * decodes the reply as BaseModel<PileStatus>.
 */
package com.welvotra.charge.data.network.loader;

import com.fasterxml.jackson.core.type.TypeReference;
import com.welvotra.charge.data.network.HttpLoader;
import com.welvotra.charge.data.network.model.BaseModel;
import com.welvotra.charge.data.network.model.PileStatus;

public class PileEndLoader extends HttpLoader<PileStatus> {

    public PileEndLoader(String sid) {
        // The sid goes out unchanged under "sid"; no setter here changes it after construction.
        addRequestParams("sid", sid);
    }
    @Override
    public String getApiUrl() {
        return "/access/chargeStop";
    }

    @Override
    public TypeReference<?> getTypeRef() {

        return new TypeReference<BaseModel<PileStatus>>() {
        };
    }
    @Override
    protected boolean needCache() {
        return false;
    }
    @Override
    protected boolean isPost() {
        return true;
    }
}
