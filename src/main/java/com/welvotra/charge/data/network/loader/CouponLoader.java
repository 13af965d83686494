/*
 * Loads one page of the user's coupons filtered by use status, posting to couponList with
 * needPageTurn on and needCache off, and parsing BaseModel of IntergralModel.
 */
package com.welvotra.charge.data.network.loader;

import com.fasterxml.jackson.core.type.TypeReference;
import com.welvotra.charge.data.network.HttpLoader;
import com.welvotra.charge.data.network.model.BaseModel;
import com.welvotra.charge.data.network.model.IntergralModel;

/**
 * 优惠券列表
 */
public class CouponLoader extends HttpLoader<IntergralModel> {

    public void setRequestParams(int page, int useStatus) {

        // The page goes under cpage, not page; both ints become decimal strings, so page 1 and
        // useStatus 0 give "1" and "0".
        addRequestParams("cpage", String.valueOf(page));
        addRequestParams("useStatus", String.valueOf(useStatus));
    }


    @Override
    public String getApiUrl() {
        return "/access/couponList";
    }


    protected boolean needPageTurn() {
        return true;
    }


    @Override
    protected boolean needCache() {
        return false;
    }

    @Override
    public TypeReference<?> getTypeRef() {
        return new TypeReference<BaseModel<IntergralModel>>() {
        };
    }

    @Override
    protected boolean isPost() {
        return true;
    }
}
