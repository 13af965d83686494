/*
 * Fetches pages of IntergralDetailModel from "/user/pointList"; the caller supplies the page
 * through setRequestParams, paging is on, caching is off, and isPost answers false.
 */
package com.welvotra.charge.data.network.loader;

import com.fasterxml.jackson.core.type.TypeReference;
import com.welvotra.charge.data.network.HttpLoader;
import com.welvotra.charge.data.network.model.BaseModel;
import com.welvotra.charge.data.network.model.IntergralDetailModel;

public class IntergralDetailLoader extends HttpLoader<IntergralDetailModel> {

    public void setRequestParams(int page) {
        // The page is sent as decimal text under "cpage", so 4 becomes "4".
        addRequestParams("cpage", String.valueOf(page));
    }

    @Override
    public String getApiUrl() {
        return "/user/pointList";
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

        return new TypeReference<BaseModel<IntergralDetailModel>>() {
        };
    }

    @Override
    protected boolean isPost() {
        // False here, while most loaders in this package answer true.
        return false;
    }
}
