/*
 * Posts a bill id to the cash-coupon list path and reads the reply as BaseModel of
 * VoucherListModel, with the base class's page-turning and cache hooks switched off.
 */
package com.welvotra.charge.data.network.loader;

import com.fasterxml.jackson.core.type.TypeReference;
import com.welvotra.charge.data.network.HttpLoader;
import com.welvotra.charge.data.network.model.BaseModel;
import com.welvotra.charge.data.network.model.VoucherListModel;

public class VoucherListLoader extends HttpLoader<VoucherListModel> {

    /**
     * The orderId argument goes out under the key billId, so it must be set before the request is
     * loaded.
     */
    public void setRequestParams(String orderId) {
        addRequestParams("billId", orderId);
    }


    @Override
    public String getApiUrl() {
        return "/access/cashCouponList";
    }

    @Override
    protected boolean needPageTurn() {
        return false;
    }

    @Override
    protected boolean needCache() {
        return false;
    }

    @Override
    public TypeReference<?> getTypeRef() {
        return new TypeReference<BaseModel<VoucherListModel>>() {
        };
    }

    @Override
    protected boolean isPost() {
        return true;
    }
}
