/*
 * Fetches pages of IntergralExchangeModel from "/coupon/list"; the page comes from
 * setRequestParams, paging is on, caching is off, and isPost answers false.
 */
package com.welvotra.charge.data.network.loader;

import com.fasterxml.jackson.core.type.TypeReference;
import com.welvotra.charge.data.network.HttpLoader;
import com.welvotra.charge.data.network.model.BaseModel;
import com.welvotra.charge.data.network.model.IntergralExchangeModel;

public class IntergralExchangeLoader extends HttpLoader<IntergralExchangeModel> {


    public void setRequestParams(int page) {
        // Uses the same "cpage" key and decimal text as IntergralDetailLoader, so page 1 is sent
        // as "1".
        addRequestParams("cpage", String.valueOf(page));
    }

    @Override
    public String getApiUrl() {
        return "/coupon/list";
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

        // The anonymous subclass keeps BaseModel<IntergralExchangeModel> visible to Jackson at
        // runtime.
        return new TypeReference<BaseModel<IntergralExchangeModel>>() {
        };
    }

    @Override
    protected boolean isPost() {
        return false;
    }
}
