/*
 * Fetches pages of PileDetails for a site from "/common/pileList" by POST, with paging on and
 * caching off.
 */
package com.welvotra.charge.data.network.loader;

import com.fasterxml.jackson.core.type.TypeReference;
import com.welvotra.charge.data.network.HttpLoader;
import com.welvotra.charge.data.network.model.BaseModel;
import com.welvotra.charge.data.network.model.PileDetails;

public class PileDetailLoader extends HttpLoader<PileDetails> {
    public void setRequestParams(String siteId) {
        // The site id is sent under the key "id", not "siteId", and the string is passed
        // unchanged.
        addRequestParams("id", siteId);
    }

    @Override
    public String getApiUrl() {
        return "/common/pileList";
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

        return new TypeReference<BaseModel<PileDetails>>() {
        };
    }
    @Override
    protected boolean isPost() {
        return true;
    }
}
