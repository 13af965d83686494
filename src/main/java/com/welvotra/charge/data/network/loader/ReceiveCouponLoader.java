/*
 * Requests the coupon/charge endpoint with a money amount and parses the reply as
 * BaseModel<IntergralExchangeModel>. Unlike every other loader in this package listing, its isPost
 * hook returns false. Paging is reported on and caching off.
 */
package com.welvotra.charge.data.network.loader;

import com.fasterxml.jackson.core.type.TypeReference;
import com.welvotra.charge.data.network.HttpLoader;
import com.welvotra.charge.data.network.model.BaseModel;
import com.welvotra.charge.data.network.model.IntergralExchangeModel;

public class ReceiveCouponLoader extends HttpLoader<IntergralExchangeModel> {


    /**
     * The int amount is sent as decimal text, e.g. 100 becomes "100".
     */
    public void setRequestParams(int money) {
        addRequestParams("money", String.valueOf(money));
    }

    @Override
    public String getApiUrl() {
        return "/coupon/charge";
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
        return new TypeReference<BaseModel<IntergralExchangeModel>>() {
        };
    }

    @Override
    protected boolean isPost() {
        return false;
    }
}
