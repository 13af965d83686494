/*
 * Requests the list of charging sessions from the chargingList endpoint and parses the reply as a
 * BaseModel wrapping PileProgressListModel. The class adds no parameters of its own. Paging and
 * isPost are switched on, and caching is off.
 */
package com.welvotra.charge.data.network.loader;

import com.fasterxml.jackson.core.type.TypeReference;
import com.welvotra.charge.data.network.HttpLoader;
import com.welvotra.charge.data.network.model.BaseModel;
import com.welvotra.charge.data.network.model.PileProgressListModel;

public class PileProgressListLoader extends HttpLoader<PileProgressListModel>{
    @Override
    public String getApiUrl() {
        return    "/access/chargingList";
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
        return new TypeReference<BaseModel<PileProgressListModel>>() {
        };
    }

    @Override
    protected boolean isPost() {
        return  true;
    }

}
