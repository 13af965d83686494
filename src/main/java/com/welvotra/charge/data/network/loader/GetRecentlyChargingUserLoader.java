/*
 * Fetches pages of GetRecentlyChargingUser data from "/common/getRecentlyChargingUser" by POST;
 * the caller sets the page through setRequestParams, and the overrides turn paging on and caching
 * off.
 */
package com.welvotra.charge.data.network.loader;

import com.fasterxml.jackson.core.type.TypeReference;
import com.welvotra.charge.data.network.HttpLoader;
import com.welvotra.charge.data.network.model.BaseModel;
import com.welvotra.charge.data.network.model.GetRecentlyChargingUser;

public class GetRecentlyChargingUserLoader extends HttpLoader<GetRecentlyChargingUser>{
    public void setRequestParams(int page) {
        // The page goes out as decimal text under the key "page", so page 2 becomes "2"; the other
        // paged loaders here use "cpage" instead.
        addRequestParams("page", String.valueOf(page));
    }
    @Override
    public String getApiUrl() {
        return "/common/getRecentlyChargingUser";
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

        return new TypeReference<BaseModel<GetRecentlyChargingUser>>() {};
    }
    @Override
    protected boolean isPost() {
        return true;
    }
}
