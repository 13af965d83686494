/*
 * Looks up the coupons that can be applied to a given bill: setRequestParams adds the bill id, the
 * loader posts to userCouponList with needPageTurn on and needCache off, and the reply is parsed
 * as BaseModel of AvailableCouponModel.
 */
package com.welvotra.charge.data.network.loader;

import com.fasterxml.jackson.core.type.TypeReference;
import com.welvotra.charge.data.network.HttpLoader;
import com.welvotra.charge.data.network.model.AvailableCouponModel;
import com.welvotra.charge.data.network.model.BaseModel;

/**
 * 可用优惠券查询
 */
public class AvailableCouponLoader extends HttpLoader<AvailableCouponModel> {

    public void setRequestParams(String billId) {

        // The id string is sent as given under billId.
        addRequestParams("billId", billId);
    }

    @Override
    public String getApiUrl() {
        return "/access/userCouponList";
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
        return new TypeReference<BaseModel<AvailableCouponModel>>() {
        };
    }

    @Override
    protected boolean isPost() {
        return true;
    }

}
