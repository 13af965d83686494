/*
 * Confirms a balance refund amount with the backend: the amount is set in the constructor and
 * posted to confirmRefund, and the reply is read as BaseModel of ConfirmRefundModel.
 */
package com.welvotra.charge.data.network.loader;

import com.fasterxml.jackson.core.type.TypeReference;
import com.welvotra.charge.data.network.HttpLoader;
import com.welvotra.charge.data.network.model.BaseModel;
import com.welvotra.charge.data.network.model.ConfirmRefundModel;

/**
 * 余额退款确认
 */
public class ConfirmRefundLoader extends HttpLoader<ConfirmRefundModel> {


    public ConfirmRefundLoader(int refundMoney) {
        // The int amount is sent as its decimal string, so 2000 becomes "2000".
        addRequestParams("refundMoney", String.valueOf(refundMoney));
    }


    @Override
    public String getApiUrl() {
        return "/access/confirmRefund";
    }


    @Override
    protected boolean isPost() {
        return true;
    }

    @Override
    public TypeReference<?> getTypeRef() {
        return new TypeReference<BaseModel<ConfirmRefundModel>>() {
        };
    }
}
