/*
 * Builds the request for the charging-detail endpoint of one session. The session is identified by
 * the sid given to the constructor. The base HttpLoader parses the reply as a BaseModel wrapping
 * PileProgressDetailsModel. The hook overrides answer true for paging and isPost, and false for
 * caching.
 */
package com.welvotra.charge.data.network.loader;

import com.fasterxml.jackson.core.type.TypeReference;
import com.welvotra.charge.data.network.HttpLoader;
import com.welvotra.charge.data.network.model.BaseModel;
import com.welvotra.charge.data.network.model.PileProgressDetailsModel;

public class PileProgressDetailsLoader extends HttpLoader<PileProgressDetailsModel>{
    @Override
    public String getApiUrl() {
        return "/access/chargingDetail";
    }
    /**
     * The sid becomes a request parameter here at construction, and nothing else in this class
     * changes it.
     */
    public PileProgressDetailsLoader(String sid) {
        addRequestParams("sid", sid);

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
        // The anonymous subclass keeps the full generic type BaseModel<PileProgressDetailsModel>
        // at run time. A plain Class object cannot carry that type, so this is how Jackson binds
        // the nested payload.
        return new TypeReference<BaseModel<PileProgressDetailsModel>>() {
        };
    }

    @Override
    protected boolean isPost() {
        return true;
    }


}
